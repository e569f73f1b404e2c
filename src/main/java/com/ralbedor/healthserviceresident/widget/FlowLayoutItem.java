/*
 * Inflates a flow-layout text item from a string and forwards any tap on it to the one callback
 * set through setmViewInterface.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

public class FlowLayoutItem {
    /**
     * One callback is shared by all views made here; it takes no argument, so it cannot tell which
     * item was tapped.
     */
    private viewInterface mViewInterface;

    public void setmViewInterface(viewInterface mViewInterface) {
        this.mViewInterface = mViewInterface;
    }

    Context context;

    public FlowLayoutItem(Context context) {
        this.context = context;
    }

    public View getItemView(String str){
        View view = LayoutInflater.from(context).inflate(R.layout.text, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_flow);
        textView.setText(str);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so views made before the callback was set still
                // reach it.
                if (mViewInterface != null){
                    mViewInterface.viewOnClick();
                }
            }
        });
        return view;
    }

    public interface viewInterface {
        void viewOnClick();
    }
}
