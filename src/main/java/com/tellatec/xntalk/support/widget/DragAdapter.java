/*
 * Backs a grid of installed applications that the user can reorder by dragging and delete from,
 * with a trailing add entry that the code treats as the last list position. Rows are built from
 * the shared list appsList. exchange, addItem and remove change that list in place and then call
 * notifyDataSetChanged. Delete taps are not handled here; they are passed with the row position to
 * the MicroApplicationCallBack. Calling setShowDropItem(true) after a drag sends the current order
 * of real application ids to the server, and on success clears the delete flag of the item at the
 * last drop position.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DragAdapter extends BaseAdapter {
    private static final String TAG = "DragAdapter";

    /**
     * 是否显示底部的ITEM
     */
    private boolean isItemShow = false;
    private Context context;
    /**
     * 定义一个变量来记录分割线的位置
     */
    private int no;
    /**是否改变过位置*/
    private boolean isChanged = false;
    /**
     * 控制变化Item的隐藏和显示
     */
    boolean isVisible = true;
    /**
     * Static, so all instances share it; the constructor sets it to list size minus no, e.g. 8
     * entries with no = 2 gives 6, and it is not recomputed when the list later changes.
     */
    public static int lastOne = 0;
    /**
     * 待删除的位置，-1 表示没有
     */
    public int remove_position = -1;

    /**
     * Holds the caller's list reference, so every add, move and remove made here also shows up in
     * the list that was passed to the constructor.
     */
    public List<ApplicationInstallBean> appsList;
    /**
     * Reassigned on every getView call, so these fields always point at the most recently built
     * row.
     */
    private TextView tvAppsName;
    private ImageView ivCancel;
    private ImageView ivAppsIcon;
    MicroApplicationCallBack callBack;
    Long tenantId;

    public DragAdapter(Context context, List<ApplicationInstallBean> channelList, int no, MicroApplicationCallBack callBack,Long tenantId) {
        this.context = context;
        this.appsList = channelList;
        this.no = no;
        lastOne = appsList.size() - no;
        this.callBack = callBack;
        this.tenantId = tenantId;
    }
    @Override
    public int getCount() {
        return appsList == null ? 0 : appsList.size();
    }

    @Override
    public ApplicationInstallBean getItem(int position) {
        if (appsList != null && appsList.size() != 0) {
            return appsList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on each call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_application_item, null);
        tvAppsName = (TextView) view.findViewById(R.id.tv_application_name);
        ivCancel = (ImageView) view.findViewById(R.id.applicationDeleteImageView);
        ivAppsIcon = (ImageView) view.findViewById(R.id.view_application_icon);
        final ApplicationInstallBean app = getItem(position);
        tvAppsName.setText(app.getApplicationName());
        // The final position is the add button, so its label is disabled.
        if (position == appsList.size() - 1) {//最后一个添加按钮
            tvAppsName.setEnabled(false);
        }
        tvAppsName.setText(app.getApplicationName() != null ? app.getApplicationName() : "");
        // Icon source in order of preference: the bean's own URL, then an address built from a
        // fixed template with the application id substituted, and otherwise no icon.
        if (app.getIconUrl() != null) {
            LoadImageUtils.loadImage(ivAppsIcon, app.getIconUrl());
        } else if (app.getApplicationName() != null && app.getApplicationName().length() > 0) {
            String iconUrl = "https://img-tellatec-com.alikunlun.com/icon/application/%s.png@100w_100h_100q.jpg";
            String url = String.format(iconUrl, app.getApplicationId());
            LoadImageUtils.loadImage(ivAppsIcon, url);
        } else {
            ivAppsIcon.setVisibility(View.INVISIBLE);
        }
        // The delete badge is shown only for items flagged deletable that are not in the last
        // position; items not flagged deletable have it hidden.
        if (app.getIsDelete() != null && app.getIsDelete() ) {
            //如果是最后一个，则不显示取消按钮  即不可删除
            if (position != appsList.size() - 1) {
                ivCancel.setVisibility(View.VISIBLE);
            }
        } else {
            ivCancel.setVisibility(View.INVISIBLE);
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the add button position are ignored; for the others, the callback
                // receives the badge, the grid and the position.
                if(position != appsList.size() - 1){
                    callBack.onDeleteClick(v, parent, position);
                }

            }
        });

        return view;
    }

    /**
     * 添加一个应用
     */
    public void addItem(ApplicationInstallBean channel) {
        appsList.add(channel);
        notifyDataSetChanged();
    }
    /**
     * 拖动变更应用排序
     */
    public void exchange(int dragPostion, int dropPostion) {
        // Records the drop index for the success handler in setShowDropItem.
        holdPosition = dropPostion;
        ApplicationInstallBean dragItem = getItem(dragPostion);
        Log.d("DragAdapter", "startPostion=" + dragPostion + ";endPosition=" + dropPostion);
        // Inserts a copy first, then removes the original. Dragging 1 to 3 adds at index 4,
        // removes index 1 and leaves the item at 3. Dragging 3 to 1 adds at 1, which shifts the
        // original to 4, and index 4 is then removed.
        if (dragPostion < dropPostion) {
            appsList.add(dropPostion + 1, dragItem);
            appsList.remove(dragPostion);
        } else {
            appsList.add(dropPostion, dragItem);
            appsList.remove(dragPostion + 1);
        }
        isChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 获取应用列表
     */
    public List<ApplicationInstallBean> getChannnelLst() {
        return appsList;
    }

    /**
     * 设置删除的position
     */
    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * 删除设置的position对应的项
     */
    public void remove() {
        // Requires setRemove to have stored a valid index; afterwards the marker goes back to -1,
        // meaning nothing is pending.
        appsList.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }

    public void setListDate(List<ApplicationInstallBean> list) {
        // Swaps the list reference without notifying, so the caller must call
        // notifyDataSetChanged; lastOne is left unchanged.
        appsList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
    /**
     * Drop index from the most recent exchange; it stays 0 if no drag has happened.
     */
    private int holdPosition;
    public void setShowDropItem(boolean show) {
        isItemShow = show;
        if (show) {
            KLog.json(TAG, JSON.toJSONString(appsList));
            List<Long> applicationId = new ArrayList<>();
            for (ApplicationInstallBean applicationInstallBean : appsList) {
                // Entries without a positive id are placeholder items added on the client, such as
                // the add button, and are left out of the saved order.
                if (applicationInstallBean.getApplicationId() == null ||
                        applicationInstallBean.getApplicationId() <= 0) {
                    continue;//去掉前端添加的假按钮
                }
                applicationId.add(applicationInstallBean.getApplicationId());
            }
            KLog.json(TAG, JSON.toJSONString(appsList));
            // Without a network, nothing is sent and no message is shown.
            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                UIUtil.showWaitDialog(MainActivity.getMainActivity());
                UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
                request.setTenantId(tenantId);
                request.setList(applicationId);
                request.setType(ApplicationTypeEnum.MOBILE_WEB);
                GlobalContext.getInstance().getAppService().updateUserApplication(request, new ActionCallbackListener<UserApplicationUpdateResponse>() {
                    @Override
                    public void onSuccess(UserApplicationUpdateResponse data) {
                        UIUtil.dismissDlg();
                        // Clears the delete flag only on the item at the last drop index, and
                        // refreshes the grid only when that flag actually changes.
                        ApplicationInstallBean app =getItem(holdPosition);
                        if(app.getIsDelete()!= null && app.getIsDelete()){
                            app.setIsDelete(false);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(context,"操作失败");
                    }
                });
            }
        }
    }

    public void setIsCancel(boolean isCancel){
        this.isCancel = isCancel;
    }
    private boolean isCancel = false;
}
