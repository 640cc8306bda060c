/*
 * Shows a list of strings in a RecyclerView through SecurityAdapter and passes item clicks to one
 * optional listener. set installs a vertical LinearLayoutManager and a new adapter whose click
 * callback relays the position, then hands the list to the adapter with notifys. Calling set again
 * replaces the adapter. The click listener can be set before or after set, since the field is read
 * at click time.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyrero.smartlinkv3.adapter.SecurityAdapter;

import java.util.List;

public class SecurityHelper {



    private Context context;
    private  OnClickItemListener onClickItemListener;
    private SecurityAdapter securityAdapter;

    public SecurityHelper(Context context) {
        this.context = context;
    }
    public void set(RecyclerView recyclerView, List<String> list){
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        securityAdapter = new SecurityAdapter(context, null);
        securityAdapter.setOnClickItemListener(pos -> {
            ClickItemNext(pos);
        });
        recyclerView.setAdapter(securityAdapter);
        securityAdapter.notifys(list);
    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    private void ClickItemNext(int pos) {
        if(onClickItemListener !=null){
            onClickItemListener.ClickItem(pos);
        }
    }

    public interface OnClickItemListener{
        void ClickItem(int pos);
    }
}
