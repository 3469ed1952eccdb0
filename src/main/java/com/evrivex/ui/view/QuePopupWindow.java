/*
 * Shows a full-width popup at the bottom of an activity with a five-column grid of numbered
 * question cells, each coloured by whether that question is done, plus the current position and
 * the done and not-done counts. The constructor inflates the layout and looks up the views once.
 * showPopupWindow works as a toggle: when the popup is visible it closes it, otherwise it stores
 * the list and listener, fills the counters, attaches a new adapter and shows the window. The
 * adapter reads infoList and listener from the enclosing window, so showPopupWindow must set them
 * before any binding. Tapping the root view or a cell closes the popup.
 */
package com.evrivex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsarix.imageUtil.ImagePickerUitl;
import com.evrivex.R;

import java.util.List;

public class QuePopupWindow extends PopupWindow {

    private Context mContext;

    private View view;
    private TextView tvQueCursor;
    private TextView tvQueDone;
    private TextView tvQueNotDone;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    /**
     * One done flag per question, indexed from 0; MyAdapter takes its cell count and colours from
     * this list.
     */
    private List<Boolean> infoList;
    /**
     * Receives the 0-based index of the tapped cell; when null, a tap only closes the popup.
     */
    private PopItemListener listener;

    public interface PopItemListener {
        void click(int position);
    }

    public QuePopupWindow(Context context) {
        super(context);
        mContext = context;

        view = LayoutInflater.from(context).inflate(R.layout.pop_que_list_view, null);
        // Clicks that reach the root view close the popup; cell clicks are handled in the adapter.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);

        //设置宽的占屏幕的宽
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(width);
        //设置高的占屏幕的高
        int height = ImagePickerUitl.INSTANCE.getScreenHeight(context);
        setHeight(height);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 刷新状态
        update();
        //设置windown背景色
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_list);
        tvQueCursor = (TextView) view.findViewById(R.id.tv_que_cursor);
        tvQueDone = (TextView) view.findViewById(R.id.tv_que_done);
        tvQueNotDone = (TextView) view.findViewById(R.id.tv_que_not_done);
    }

    /**
     * count is the 0-based current question index. infoList must not be null, because the loop
     * below reads it, and mContext must be an Activity, because it is cast to find the anchor
     * view. While the popup is showing, this call only closes it and ignores its arguments.
     */
    public void showPopupWindow(int count, List<Boolean> infoList, PopItemListener listener) {
        if (isShowing()) {
            dismiss();
        } else {
            this.infoList = infoList;
            this.listener = listener;

            //更新信息
            int isDone = 0;
            for (boolean b : infoList) {
                if (b) {
                    isDone++;
                }
            }
            // The expression is evaluated left to right, so count + 1 is added as integers first:
            // count 2 with 5 items shows "3/5".
            tvQueCursor.setText(count + 1 + "/" + infoList.size());
            tvQueDone.setText(String.valueOf(isDone));
            tvQueNotDone.setText(String.valueOf(infoList.size() - isDone));

            //初始化列表
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            myAdapter = new MyAdapter();
            recyclerView.setAdapter(myAdapter);

            // 设置好参数之后再show
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Holds the number label of one grid cell.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvQuePosition;

        private MyHolder(View itemView) {
            super(itemView);

            tvQuePosition = (TextView) itemView.findViewById(R.id.tv_que_position);
        }
    }


    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_que_list, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // Cells are numbered from 1, while position and the listener use 0-based indexes.
            holder.tvQuePosition.setText(String.valueOf(position + 1));
            // A done question gets the finish background; every other question gets the default
            // box.
            holder.tvQuePosition.setBackgroundResource(infoList.get(position) ? R.drawable.btn_que_finish : R.drawable.search_theme_box_backg);

            // position is captured when the cell is bound, while listener is read when the click
            // happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs before dismiss, so it sees the popup still showing.
                        listener.click(position);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read from infoList on every call, and the list is held by reference,
            // not copied.
            return infoList.size();
        }
    }
}
