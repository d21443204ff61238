/*
 * Renders a device file list in swipeable rows, numbering each row and highlighting the row that
 * matches the selected device index and cluster. setSelected records that selection and the play
 * flag, then redraws every row; convert reads these fields for each row, and setDeviceMode
 * likewise triggers a full redraw. Clicks on the row body and on its delete button are reported
 * through the adapter's child-click listeners.
 */
package com.valrenor.freefit.module.me.syncmusic;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileStruct, BaseViewHolder> {
    private List<FileStruct> contacts = new ArrayList<>();
    private static final String TAG = "ContactsAdapter";
    private byte devIndex;//选择设备
    private int deviceMode;//设备模式
    private boolean isPlay;//播放
    /**
     * Cluster number of the selected file; a row counts as selected only when both this value and
     * devIndex match.
     */
    private int selectedCluster;//选择的文件簇号

    public FileAdapter(int layoutResId, List<FileStruct> data) {
        super(layoutResId, data);
        contacts = data;
    }

    public byte getDevIndex() {
        return devIndex;
    }

    /**
     * All three values feed isSelected and the highlight in convert, which is why the whole list
     * is refreshed.
     */
    public void setSelected(byte devIndex, int cluster, boolean isPlay) {
        this.devIndex = devIndex;
        this.selectedCluster = cluster;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    public void setFileList(List<FileStruct> fileList) {
        this.contacts = fileList;
        setNewData(fileList);
    }

    public int getSelectedCluster() {
        return selectedCluster;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileStruct item) {
        if (helper == null || item == null)
            return;
        int position = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.cl_file);
        helper.addOnClickListener(R.id.btn_delete);
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swml);
        if (swipeMenuLayout != null) {
            // Only rows whose FileStruct reports isFile can be swiped open to reveal the delete
            // button.
            swipeMenuLayout.setSwipeEnable(item.isFile());
        }
        boolean isPlaying = isSelected(item);
        ImageView im_type = helper.getView(R.id.iv_device_type);
        Drawable drawable = im_type.getDrawable();
        // Stops any animation still running on a recycled icon view before the row is rebound.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // Prefixes a 1-based index, so the row at layout position 0 named song.mp3 shows as
        // 1.song.mp3.
        helper.setText(R.id.tv_device_file_name, (position + 1) + "." + item.getName());
        // The name is highlighted only when this row is the selected file and isPlay is true; a
        // selected row stays plain while isPlay is false.
        helper.getView(R.id.tv_device_file_name).setSelected(isPlaying && isPlay);
    }

    protected boolean isSelected(FileStruct file) {
        return file == null ? false : file.getCluster() == selectedCluster && file.getDevIndex() == devIndex;
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
        notifyDataSetChanged();
    }

    protected boolean isMusicMode() {
        // True only when deviceMode equals 1.
        return deviceMode == 1;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
