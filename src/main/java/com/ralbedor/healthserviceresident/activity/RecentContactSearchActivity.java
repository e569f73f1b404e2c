/*
 * Searches the message history with one account, given in the launch intent, and opens the chat at
 * a chosen result. Each text change, and a send action or Enter key, calls searchContactMessage.
 * For empty text it clears the list; otherwise it asks the NIM message service for matches. The
 * shared requestCallback then rechecks the current text, keeps only messages whose content
 * contains it, and hands them to the adapter. Tapping a result starts a one-to-one session with
 * that message and closes this screen.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearFitedEditText;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索聊天记录
 */
public class RecentContactSearchActivity extends BaseCompatActivity {
    private ListView listView = null;
    private ImageView backIv = null;
    private ClearFitedEditText searchText = null;
    private SearchContactAdapter adapter = null;
    
    /**
     * Peer account read from the "account" extra; it stays null when there is no intent.
     */
    private String account = null;
    

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rencent_contact_search);
        // parseIntent and initView must run before initListener, which uses the views and, through
        // the search, the account.
        this.parseIntent();
        this.initView();
        this.initListener();
	}
    
    private void parseIntent() {
        Intent mIntent = this.getIntent();
        if(mIntent == null){
            return;
        }
        
        this.account = mIntent.getStringExtra("account");
    }
    
    private void initView() {
        this.listView = (ListView)findViewById(R.id.listView);
        this.backIv = (ImageView)findViewById(R.id.iv_back);
        this.searchText = (ClearFitedEditText)findViewById(R.id.search_text);
    }
    
    private void initListener() {
        this.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecentContactSearchActivity.this.onBackPressed();
            }
        });
        
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds only IMMessage items, so the cast holds for any tapped row.
                IMMessage message = (IMMessage)parent.getAdapter().getItem(position);
                // Passes the tapped message along with its session id, and finish removes the
                // search screen so Back does not return to it.
                SessionHelper.startP2PSession(RecentContactSearchActivity.this, message.getSessionId(), message);
                
                RecentContactSearchActivity.this.finish();
            }
        });
        
        this.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, deletions included; an edit that empties the box clears
                // the list without a request.
                RecentContactSearchActivity.this.searchContactMessage(s.toString());
            }
        });
        
        this.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions, hence the null check before reading the key code.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    RecentContactSearchActivity.this.searchContactMessage(RecentContactSearchActivity.this.searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        
        // The adapter starts with no items, so the list is empty until the first answer arrives.
        this.adapter = new SearchContactAdapter(this);
        this.listView.setAdapter(this.adapter);
    }
    
    /**
     * One callback instance serves every search, so each answer is filtered against whatever text
     * is in the box when it arrives.
     */
    private RequestCallback requestCallback = new RequestCallback<List<IMMessage>>() {
        @Override
        public void onSuccess(List<IMMessage> param) {
            // The text is read again at answer time, so if the box was cleared in the meantime,
            // the results are dropped instead of shown.
            String text = RecentContactSearchActivity.this.searchText.getText().toString();
            if(TextUtils.isEmpty(text)){
                RecentContactSearchActivity.this.adapter.setItemList(null);
            }else{
                RecentContactSearchActivity.this.adapter.setItemList(filterMessagetList(param, text));
            }
        }
        @Override
        public void onFailed(int code) {
            // Failures and exceptions show an empty list, the same as no matches.
            RecentContactSearchActivity.this.adapter.setItemList(null);
        }
        @Override
        public void onException(Throwable exception) {
            RecentContactSearchActivity.this.adapter.setItemList(null);
        }
    };
    
    private void searchContactMessage(String text) {
        if(TextUtils.isEmpty(text)){
            this.adapter.setItemList(null);
        }else{
            // The search is limited to the one peer account.
            List<String> accountList = new ArrayList<String>(1);
            accountList.add(this.account);
            // Passes the keyword, the account list, the current time and 100 to
            // searchAllMessageHistory; results arrive later on requestCallback.
            NIMClient.getService(MsgService.class).searchAllMessageHistory(text, accountList, new Date().getTime(), 100).setCallback(this.requestCallback);
        }
    }
    
    /**
     * Keeps messages whose content contains text as an exact, case-sensitive substring. For "ab",
     * content "xaby" passes, while "AB" and null content do not. Returns null for a null or empty
     * source, which the adapter shows as zero rows.
     */
    private List<IMMessage> filterMessagetList(List<IMMessage> srcList, String text) {
        List<IMMessage> dstList = null;
        if(srcList != null && !srcList.isEmpty()){
            dstList = new ArrayList<IMMessage>();
            for(IMMessage message : srcList){
                if(message.getContent() != null && message.getContent().indexOf(text) >= 0){
                    dstList.add(message);
                }
            }
        }
        return dstList;
    }
    
    public static class SearchContactAdapter extends BaseAdapter {
        
        private Context context = null;
        
        private List<IMMessage> itemList = null;
        
        public SearchContactAdapter(Context context) {
            this.context = context;
        }

        public SearchContactAdapter(Context context, List<IMMessage> itemList) {
            this.context = context;
            this.itemList = itemList;
        }
        
        public List<IMMessage> getItemList() {
			return itemList;
		}

		/**
		 * Replacing the list and calling notifyDataSetChanged makes the ListView redraw; null is
		 * allowed and counts as empty.
		 */
		public void setItemList(List<IMMessage> itemList) {
			this.itemList = itemList;
			this.notifyDataSetChanged();
		}

		@Override
        public int getCount() {
            // A null list counts as zero rows.
            if(this.itemList != null){
                return this.itemList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if(this.itemList != null){
                return this.itemList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; rows have no stable ids.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: the ViewHolder is stored in the tag when a row is inflated, so
            // reused rows skip findViewById.
            if(convertView == null){
                convertView = LayoutInflater.from(this.context).inflate(R.layout.search_recent_contact_item, null);
                
                holder = new ViewHolder();
                holder.headerView = (HeadImageView)convertView.findViewById(R.id.iv_header);
                holder.nameView = (TextView)convertView.findViewById(R.id.name);
                holder.contentView = (TextView)convertView.findViewById(R.id.content);
                
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            
            // getItem is non-null here because ListView asks only for positions below getCount.
            IMMessage message = (IMMessage)this.getItem(position);
            holder.headerView.loadBuddyAvatar(message.getSessionId());
            // 获取消息发送方昵称
            holder.nameView.setText(message.getFromNick());
            holder.contentView.setText(message.getContent());
            
            return convertView;
        }
        
        /**
         * Caches the three child views of one row.
         */
        class ViewHolder {
            HeadImageView headerView = null;
            TextView nameView = null;
            TextView contentView = null;
        }
    }
}
