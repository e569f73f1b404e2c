/*
 * Shows a bracelet's command screen: a location entry plus two command rows, "find device" and
 * "power off", that are told apart by their view tags. A tap on a command row stores the matching
 * order type and opens a confirmation dialog. Confirming sends a GET request carrying the device
 * id and order type as query parameters. A successful reply opens an acknowledge-only dialog, and
 * any other reply shows a toast. The device id comes from the hosting BraceletDeviceDetailActivity
 * when the view is created.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.smartbracelet.BraceletDeviceDetailActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.FindLocationActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import okhttp3.Call;

/**
 * 手环的命令界面
 */
public class BraceletCommandFragment extends BasePagerFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Empty until onCreateView copies it from the host activity; both the location screen and the
     * command request read it.
     */
    private String deviceID = "";
    /**
     * Holds the order type of the last tapped command row ("FIND" or "POWEROFF"); the request sent
     * after confirmation reads it at send time.
     */
    private String orderType = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bracelet_command, container, false);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        deviceID = ((BraceletDeviceDetailActivity)getActivity()).getDeviceId_2();
        initView();
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.rlty_search_location).setOnClickListener(this);

        ((TextView)rootView.findViewById(R.id.find_device_layout).findViewById(R.id.item_title)).setText("寻找设备");
        ((TextView)rootView.findViewById(R.id.find_device_layout).findViewById(R.id.item_tip)).setText("手环收到命令后，会发出警报声");
        // This tag string is what onClick compares against, so it must match the literal there
        // exactly.
        rootView.findViewById(R.id.find_device_layout).findViewById(R.id.item_detail).setTag("寻找设备");
        rootView.findViewById(R.id.find_device_layout).findViewById(R.id.item_detail).setOnClickListener(this);

        ((TextView)rootView.findViewById(R.id.shutdown_layout).findViewById(R.id.item_title)).setText("关机");
        ((TextView)rootView.findViewById(R.id.shutdown_layout).findViewById(R.id.item_tip)).setText("手环收到命令后，会自动关机");
        rootView.findViewById(R.id.shutdown_layout).findViewById(R.id.item_detail).setTag("关机");
        rootView.findViewById(R.id.shutdown_layout).findViewById(R.id.item_detail).setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // The location row is matched by id, while both command rows share the item_detail id and
        // can only be told apart by tag.
        if(v.getId() == R.id.rlty_search_location){
            FindLocationActivity.start(getActivity(), deviceID);
        }else if(v.getTag() != null && v.getTag().toString().equals("寻找设备")){
            // Set before the dialog opens, because the dialog's submit listener sends whatever
            // orderType holds at that moment.
            orderType = "FIND";
            showDialog("命令下发", "您确认将\"寻找设备\"指令下发到智能手环设备上？");
        }else if(v.getTag() != null && v.getTag().toString().equals("关机")){
            orderType = "POWEROFF";
            showDialog("命令下发", "您确认将\"关机\"指令下发到智能手环设备上？");
        }
    }


    private void showDialog(String title, String content){
        final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle(title);
        noticeDialog.setNoticeContent(content);
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                // The dialog is dismissed first, and the request is sent only on submit.
                sendCommandToSmartBracelet();
            }
        });
        noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    private void showDialogNext(String content) {
        // This runs from the network callback, when the fragment may already be detached and
        // getActivity() may return null.
        if (getActivity() == null) {
            return;
        }
        final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle("命令下发");
        noticeDialog.setNoticeContent(content);
        // Hides the two-button bar and shows a single sure button, so this dialog only
        // acknowledges the result.
        noticeDialog.setBottomButtonLayoutVisible(false);
        noticeDialog.setTvSureContentVisible(true);
        noticeDialog.setSureButtonText("确认");
        noticeDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 发送命令到设备
     */
    private void sendCommandToSmartBracelet() {
        final RequestEntity<String> request = new RequestEntity<>();
        // Parameters are concatenated without encoding; for example, deviceID "123" and orderType
        // "FIND" give "...?deviceId=123&orderType=FIND".
        String url = Contants.APIURL.GET_BRACELET_SUBMITBRACELETORDER.getUrl()+"?deviceId="+deviceID+"&orderType="+orderType;
        ((GetBuilder) OkHttpUtils.get().url(url)).headers(request.getHeader()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Every transport failure gets the same generic toast, whatever the exception.
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                // Only an OK response shows the follow-up dialog; otherwise the server's error
                // message is toasted.
                if(response.isOK()){
                    showDialogNext("命令已下发至服务器，请确保智能手环处于开启状态，手环接收到命令会有一定程度的延迟");
                }else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }

            }
        });
    }

}
