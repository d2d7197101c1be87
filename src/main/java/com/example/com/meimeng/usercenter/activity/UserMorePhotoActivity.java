/*
 * Shows a photo grid for either the user's own album (meType 0) or another user's album (any other
 * meType, with the uid taken from the "toUid" extra). initView creates the shared datas list and
 * hands it to one of two grid adapters. loadData posts an album request, and the two subscribers
 * turn the returned pids into image URLs, append them to datas and refresh the grid. On the own
 * wall, cell 0 opens a multi-picker; its picks are appended and uploaded. Every other tap opens
 * UserPhotoWallActivity at the tapped photo. The subscribers write into datas and its adapter, so
 * they rely on initView having run first.
 */
package com.example.com.meimeng.usercenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.main.view.MeasureGridView;
import com.example.com.meimeng.usercenter.adapter.PhotoMeWallGridViewAdapter;
import com.example.com.meimeng.usercenter.adapter.PhotoWallGridViewAdapter;
import com.example.com.meimeng.usercenter.adapter.UserPhotoWallAdapter;
import com.example.com.meimeng.usercenter.bean.MeAlbumBean;
import com.example.com.meimeng.usercenter.event.AlbumMeEvent;
import com.example.com.meimeng.usercenter.event.AlbumOtherEvent;
import com.example.com.meimeng.usercenter.module.AlbumModule;
import com.example.com.meimeng.usercenter.module.ImageUploadModule;
import com.example.com.meimeng.usercenter.module.MeAddAlbumModel;
import com.example.com.meimeng.usercenter.module.MeAlbumModel;
import com.example.com.meimeng.usercenter.module.OtherAlbumModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.yiqihudong.imageutil.ImageSelectedHelper;
import com.yiqihudong.imageutil.callback.SelectPicCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/photo/wall")
public class UserMorePhotoActivity extends BaseActivity {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.act_user_wall_gdv)
    MeasureGridView actUserWallGdv;
    /**
     * Passed to the picker as the most images one opening may return. It does not cap how many
     * entries datas holds overall.
     */
    private final int MAX_NUM_PHOTO = 9;
    /**
     * Filled from the "meType" extra by the generated injector, with 0 when the extra is missing.
     * 0 selects the own-wall behaviour everywhere below.
     */
    @Autowired(name = "meType")
    int meType;
    private UserPhotoWallAdapter wallAdapter;
    private PhotoWallGridViewAdapter photoWallGridViewAdapter;
    private PhotoMeWallGridViewAdapter photoMeGridViewAdapter;
    /**
     * Single list shared by the active adapter, the picker callback and the viewer intent. It
     * mixes server URLs and local picked paths in arrival order.
     */
    private List<String> datas;
    /**
     * The own album is requested only as page "1" with 7 entries per page. Nothing here asks for
     * later pages.
     */
    public static final int PHOTO_PAGESIZE = 7;
    public static final String PHOTO_CURRENTPAGE = "1";

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_more_photo_layout;
    }

    @Override
    public void initView() {
        initData();
        initAdapter();
    }

    private void initAdapter() {
        // Only one of the two adapter fields is ever created, and the notify calls below depend on
        // which one that is.
        if (meType == 0) {
            photoMeGridViewAdapter = new PhotoMeWallGridViewAdapter(mContext, datas);
            actUserWallGdv.setAdapter(photoMeGridViewAdapter);
        } else {
            photoWallGridViewAdapter = new PhotoWallGridViewAdapter(mContext, datas);
            actUserWallGdv.setAdapter(photoWallGridViewAdapter);
        }
        actUserWallGdv.setOnItemClickListener(onItemClickListener);
    }

    private void initData() {
        datas = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // 别人的照片墙加载对方（toUid）的相册
        if (meType == 0) {
            initMePhoto();
        } else {
            // The other user's uid comes from the "toUid" extra. If that extra is absent,
            // setOhterUid receives null.
            OtherAlbumModel albumModel = new OtherAlbumModel();
            albumModel.setOhterUid(getIntent().getStringExtra("toUid"));
            albumModel.setIsOpen(1);
            AlbumModule.postOhterAlbum(albumModel);
        }
    }

    private void initMePhoto() {
        MeAlbumModel albumModel = new MeAlbumModel();
        albumModel.setCurrentPage(PHOTO_CURRENTPAGE);
        albumModel.setPageSize(PHOTO_PAGESIZE);
        albumModel.setIsOpen(1);
        AlbumModule.postMeAlbum(albumModel);
    }

    private void addMePhoto(List<String> pids) {
        MeAddAlbumModel albumModel = new MeAddAlbumModel();
        albumModel.setIsOpen(1);
        albumModel.setPids(pids);
        AlbumModule.postMeAddListAlbum(albumModel);
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // On the owner's wall, cell 0 opens the picker. Every other tap opens the viewer; the
            // owner's wall has the add cell first, so there tapping cell 3 opens photo 2.
            if (position == 0 && meType == 0) {
                ImageSelectedHelper.selectMutiplePic(mContext, MAX_NUM_PHOTO, new SelectPicCallback() {
                    @Override
                    public void selectPic(List<String> fileNameItem) {
                        // A null or empty selection changes nothing. Picked paths are appended
                        // after any URLs already loaded, and uploaded into the album the same way
                        // as from the profile's strip.
                        if (fileNameItem != null) {
                            if (fileNameItem.size() != 0) {
                                datas.addAll(fileNameItem);//将list增添进去
                                ImageUploadModule.postMulitFileUpload(fileNameItem);
                                photoMeGridViewAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
            } else {
                // datas is an ArrayList, so the Serializable cast holds, and the viewer reads it
                // back with getStringArrayListExtra.
                mContext.startActivity(new Intent(mContext, UserPhotoWallActivity.class)
                        .putExtra(UserPhotoWallActivity.KEY_LIST, (Serializable) datas)
                        .putExtra(UserPhotoWallActivity.KEY_POSITION, meType == 0 ? position - 1 : position));
            }

        }
    };

    @Subscribe
    public void onBackPostMeAlbum(AlbumMeEvent event) {
        MeAlbumBean bean = event.getModel(MeAlbumBean.class);
        if (bean != null) {
            if (bean.getCode() == event.SUCCESS && bean.getData() != null) {
                datas.addAll(initIntImgToString(bean.getData().getList()));
                // 只有当前使用的适配器被创建
                if (photoMeGridViewAdapter != null) {
                    photoMeGridViewAdapter.notifyDataSetChanged();
                } else if (photoWallGridViewAdapter != null) {
                    photoWallGridViewAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Subscribe
    public void onBackPostOtherAlbum(AlbumOtherEvent event) {
        // This handler notifies photoWallGridViewAdapter directly, which initAdapter creates only
        // when meType is not 0.
        MeAlbumBean bean = event.getModel(MeAlbumBean.class);
        if (bean != null && bean.getCode() == event.SUCCESS && bean.getData() != null) {
            datas.addAll(initIntImgToString(bean.getData().getList()));
            photoWallGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the server's order and builds each URL as the prefix, then the pid, then ".png". For
     * example, pid "p1" becomes QINIU_URLPREFIX_HEADER + "p1.png". An empty list gives an empty
     * result.
     */
    private List<String> initIntImgToString(List<MeAlbumBean.DataBean.ListBean> listBeen) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < listBeen.size(); i++) {
            StringBuffer imgurl = new StringBuffer();
            imgurl.append(NetConstant.QINIU_URLPREFIX_HEADER).append(listBeen.get(i).getPid()).append(".png");
            strings.add(imgurl.toString());
        }
        return strings;
    }
}
