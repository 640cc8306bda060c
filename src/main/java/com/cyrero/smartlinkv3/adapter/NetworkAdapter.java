/*
 * Lists string-resource options supplied by the caller. Each row uses a WifiHolder inflated from
 * mw_item_wifi. A tap reports the option's resolved text, its position and the NetworkType given
 * at construction, so a shared listener can tell which list a tap came from.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

public class NetworkAdapter extends RecyclerView.Adapter<WifiHolder> {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 数据集合
     */
    private int[] datas;

    /**
     * TYPE
     */
    private NetworkType type;

    /**
     * item点击监听
     */
    private OnClickItemListener onClickItemListener;


    public enum NetworkType{
        /**
         * The numeric codes 0 and 1 are kept in the public field type alongside each constant.
         */
        NETWORKMODE(0),NETWORKSELECTION(1);

        public int type;

        NetworkType(int type){
            this.type = type;
        }
    }


    /**
     * item点击监听接口对象
     */
    public interface OnClickItemListener {
        void ClickItem(String name,int position,NetworkType type);
    }


    public NetworkAdapter(Context context, int[] datas,NetworkType type) {
        this.context = context;

        this.datas = datas;

        this.type = type;
    }

    @NonNull
    @Override
    public WifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WifiHolder holder, int position) {

        // datas holds string resource ids. setText resolves the id for display, and the click
        // handler resolves it again with getString to report the text.
        int res = datas[position];
        holder.tvItemWifi.setText(res);

        holder.tvItemWifi.setOnClickListener(v -> {
            // position is captured at bind time, so it matches the index in datas for this row as
            // last bound.
            ClickItemNext(context.getString(res),position,type);
        });
    }

    @Override
    public int getItemCount() {
        // datas must not be null, since its length is read directly.
        return datas.length;
    }






    /**
     * 设置item点击监听
     *
     * @param onClickItemListener item点击监听
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * item点击监听
     */
    private void ClickItemNext(String name,int position,NetworkType type) {
        // Taps made before a listener is set are dropped.
        if (onClickItemListener != null) {
            onClickItemListener.ClickItem(name,position,type);
        }
    }
}
