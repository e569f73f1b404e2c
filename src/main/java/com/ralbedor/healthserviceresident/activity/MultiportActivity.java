/*
 * Lists the other devices signed in to the same instant-messaging account and lets the user sign
 * each one out. start() puts the client list into the intent as a Serializable extra. onCreate
 * reads the list back, sets clientCount to its size and inflates one row per client, labelled by
 * client type. A row's logout button asks the NIM AuthService to kick that client; on success the
 * row is hidden, and the screen closes when that row was counted as the last one.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.io.Serializable;
import java.util.List;

public class MultiportActivity extends UI  {
    /**
     * Parent of the inflated rows; it must be found before renderClients adds to it.
     */
    private LinearLayout versionContainer;
    private List<OnlineClient> clients;
    /**
     * Starts at the number of clients and drops by one on every logout click, whether or not the
     * kick then succeeds.
     */
    private int clientCount = 0;

    /**
     * 添加一个终端版本项
     */
    private TextView addClientView(OnlineClient client) {
        // Inflated without a parent and then added by hand, so rows are appended in list order.
        View item = getLayoutInflater().inflate(R.layout.multiport_item, null);
        versionContainer.addView(item);

        TextView multiLabel = (TextView) item.findViewById(R.id.client_name);
        TextView kickBt = (TextView) item.findViewById(R.id.client_logout);
        kickBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Post-decrement passes the count before this click as the position. With two
                // clients, the first click passes 2 and leaves 1, so the next click passes 1, and
                // that kick's success closes the screen.
                kickClient(client, item,clientCount--);
            }
        });
        return multiLabel;
    }

    private void initVersionContainer() {
        versionContainer = (LinearLayout) findView(R.id.versions);
    }

    public static void start(Context context, List<OnlineClient> clientList) {
        Intent intent = new Intent();
        intent.setClass(context, MultiportActivity.class);
        intent.putExtra("EXTRA_DATA", (Serializable) clientList);
        context.startActivity(intent);
    }

    /**
     * Hides the row rather than removing it from the container, and finishes when the position is
     * 1.
     */
    private void removeItem(View view,int position){
        view.setVisibility(View.GONE);
        if(position==1){
            //就剩下一个设备了，因此没必要再踢了
            finish();
        }
    }
    /**
     * Only the success path changes the screen; on failure or exception the row stays visible.
     */
    private void kickClient(OnlineClient client,View item,int position) {
        // 踢掉指定的在线终端
        NIMClient.getService(AuthService.class).kickOtherClient(client).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                onKickSuccess((Void) o);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {

            }

            public void onKickSuccess(Void aVoid) {
                removeItem(item,position);
            }
        });

    }

    private void loadClients(){
        // Needs the extra set by start(); without it clients is null and size() throws.
        clients = (List<OnlineClient>) getIntent().getSerializableExtra("EXTRA_DATA");
        clientCount = clients.size();

    }

    private void renderClients(){
        for (OnlineClient client : clients) {
            TextView logo = addClientView(client);
            // 设置标签内容
            switch (client.getClientType()) {
                case ClientType.Web:
                    logo.setText(R.string.web_version);
                    break;
                case ClientType.Windows:
                    logo.setText(R.string.computer_version);
                    break;
                case ClientType.Android:
                // Android and iOS share the mobile label; other client types keep the layout's
                // default text.
                case ClientType.iOS:
                    logo.setText(R.string.mobile_version);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiport_activity);

        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.multiport_manager;
        setToolBar(R.id.toolbar, options);
        // The container lookup and the data load must come first, because renderClients uses both.
        initVersionContainer();
        loadClients();
        renderClients();
    }
}
