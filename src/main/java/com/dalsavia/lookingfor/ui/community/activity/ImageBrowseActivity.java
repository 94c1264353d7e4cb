/*
 * Full-screen pager of zoomable images. It is started with a list of image URLs under the extra
 * "imageList" and a start position under "index". initViews reads those extras and installs the
 * page-counter listener. initData then builds the adapter and jumps to the start page, relying on
 * imageUrls already being set. A tap on an image closes the screen. A long press opens a bottom
 * sheet whose save button writes the shown bitmap to storage; if permission is missing it asks
 * first and resumes the save in onRequestPermissionsResult through pendingSave.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ParseException;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.image.ImageSaver;

import java.util.ArrayList;

public class ImageBrowseActivity extends MBaseActivity {

    @BindView(R.id.imageBrowseViewPager)
    ViewPager imageBrowseViewPager;
    @BindView(R.id.number)
    TextView number;

    /**
     * Start page taken from the "index" extra, 0 when the extra is absent.
     */
    private int currentIndex;
    private ArrayList<String> imageUrls;
    /**
     * The picture to save once the storage permission asked for is granted.
     */
    private PhotoView pendingSave;

    /**
     * 保存图片
     */
    private void savePhoto(PhotoView imageView) {
        // Only WRITE_EXTERNAL_STORAGE is checked. If it is missing, both storage permissions are
        // requested and the save is deferred instead of attempted.
        String[] permissions_storage = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 for the storage permissions; the save waits for the grant.
            pendingSave = imageView;
            ActivityCompat.requestPermissions(this,
                    permissions_storage, 1);
            return;
        }
        try {
            // Saves whatever bitmap the view currently shows, read through its BitmapDrawable.
            ImageSaver.saveBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部弹出保存图片窗口
     */
    private void showSaveDialog(PhotoView imageView) {
        //底部弹出Dialog
        View inflate = this.getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
        Button btnCancle = inflate.findViewById(R.id.btn_cancle);
        btnCancle.setTextColor(Color.parseColor("#0076FF"));
        // Reuses the picker layout but hides one button, leaving just save and cancel.
        inflate.findViewById(R.id.btn_baidu_navigation).setVisibility(View.GONE);
        Button btnGaodeNav = inflate.findViewById(R.id.btn_gaode_navigation);
        btnGaodeNav.setText("保存图片");
        btnGaodeNav.setTextColor(Color.parseColor("#0076FF"));
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//新位置X坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); //新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnGaodeNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto(imageView);
                dialog.dismiss();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected void initViews() {

        imageUrls = new ArrayList<>();
        currentIndex = getIntent().getIntExtra("index", 0);
        imageUrls = getIntent().getStringArrayListExtra("imageList");
        imageBrowseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The counter is 1-based: with 5 images, selecting page index 2 shows "3/5".
                number.setText(i + 1 + "/" + imageUrls.size());
            }
        });
    }

    @Override
    protected void initData() {
        imageBrowseViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object for each page is the PhotoView returned by instantiateItem, so an
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // A fresh PhotoView is built whenever the pager asks for a page, and destroyItem
                // removes it from the container again.
                final PhotoView photoView = new PhotoView(ImageBrowseActivity.this);
                // enable() switches on the PhotoView's zoom gestures; FIT_CENTER sets the unzoomed
                // fit.
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置图片缩放方式
                Glide.with(ImageBrowseActivity.this).load(imageUrls.get(position)).into(photoView);
                container.addView(photoView);
                /**
                 * 单击将当前界面finish掉
                 */
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowseActivity.this.finish();
                    }
                });

                /**
                 * 长按弹出dialog，保存图片
                 */
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes this page's own view, so the save acts on the image that was
                        // long-pressed.
                        showSaveDialog(photoView);
                        return false;
                    }
                });
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter, so the pager already knows the page count when it jumps to the
        // start page.
        imageBrowseViewPager.setCurrentItem(currentIndex);
        // Page 0 is already current, so selecting it fires no page change to set the counter.
        number.setText(currentIndex + 1 + "/" + imageUrls.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Saves only when request code 1 returns with write access granted and a picture is
        // waiting. pendingSave is cleared in every case, so a later grant cannot save a stale
        // picture.
        if (requestCode == 1 && pendingSave != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            savePhoto(pendingSave);
        }
        pendingSave = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.number})
    public void onViewClicked(View view) {
        view.getId();
    }
}
