/*
 * Banner adapter whose data items are drawable resource IDs. Each page inflates item_banner and
 * shows the image with a caption. The caption is chosen by the page position, not by the data,
 * from six fixed EQ default strings.
 */
package com.valrenor.freefit.module.zwsvibe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

//轮播图适配器
public class MyBannerAdapter extends BannerAdapter<Integer, MyBannerAdapter.MyViewHolder> {

    public MyBannerAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, Integer data, int position, int size) {
        holder.setData(data, position);
    }

    /**
     * Inner holder that looks up the image and caption views once, so binding does not search for
     * them again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
            textView = itemView.findViewById(R.id.banner_text);
        }

        public void setData(Integer resId, int position) {
            // 设置图片和文本
            switch (position) {
                // Positions 0 to 5 map to default1 through default6; any later position matches no
                // case and keeps whatever caption the recycled view already shows.
                case 0:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default1));
                    break;
                case 1:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default2));
                    break;
                case 2:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default3));
                    break;
                case 3:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default4));
                    break;
                case 4:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default5));
                    break;
                case 5:
                    textView.setText(App.getInstance().getString(R.string.title_eq_set_default6));
                    break;
            }

            // The image always comes from the data item, so images and captions line up only while
            // the list order follows the six captions.
            imageView.setImageResource(resId);
        }
    }
}
