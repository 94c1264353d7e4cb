/*
 * Lets the user browse, refresh, page through and delete their communities in a three-column grid,
 * and pick or take a picture that is rotated upright and uploaded. Each onResume resets paging and
 * calls loadCommunities, whose callback rebuilds contentList with a trailing empty entry that the
 * item listener treats as the create tile. A long press puts the adapter into a delete mode, and
 * confirming a delete calls deleteCommunity, which reloads the list. Images come from the gallery
 * (activity code 2, after the storage permission under permission code 1) or from the camera
 * (activity code 1, after the camera permission under permission code 2). Both paths end in
 * uploadImage, which stores the returned URL in imageUrl.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalsavia.image.ImageSaver;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.CommonBean;
import com.dalsavia.lookingfor.bean.CommunityBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.ui.community.adapter.CommunityAdapter;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.community.activity.CreateCommunityActivity;
import com.dalsavia.lookingfor.ui.community.activity.SearchCommunityActivity;
import com.dalsavia.lookingfor.utils.LogUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyCommunityFragment extends BaseFragment {
    /**
     * Items shown in the grid. After each successful load the last element is an empty ContentBean
     * standing for the create tile, so real communities sit at positions 0 to size-2.
     */
    private List<CommunityBean.ContentBean> contentList;
    private CommunityAdapter communityAdapter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.hint_background_view)
    RelativeLayout hintBackgroundView;
    @BindView(R.id.hint_background_img)
    ImageView hintBackgroundImg;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.cancel_delete)
    TextView cancelDelete;
    @BindView(R.id.my_community_view)
    LinearLayout myCommunityView;
    @BindView(R.id.create_community_view)
    LinearLayout createCommunityView;
    @BindView(R.id.community_pic)
    ImageView communityPic;
    @BindView(R.id.community_name)
    EditText communityName;
    @BindView(R.id.community_memo)
    EditText communityMemo;
    @BindView(R.id.create_community_bt)
    TextView createCommunityBt;

    /**
     * URL of the last uploaded picture, set by uploadImage on a 200 response; empty until then.
     */
    private String imageUrl = "";
    /**
     * One-based page asked for by loadCommunities. It is reset to 1 by onResume and refresh and
     * incremented by load-more; page 1 replaces the list and higher pages append to it.
     */
    private int pageNo = 1;
    private int pageSize = 100;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private boolean isRefresh = false;
    /**
     * Passed as the third ProgressSubscriber argument: true for loads started by onResume, false
     * after a pull-to-refresh or load-more.
     */
    private boolean isFirstLoad = true;


    private File imageFile;    //拍照后的文件路径
    /**
     * Evaluated once when the class is initialised, so every photo taken while the process runs
     * uses the same name and overwrites the previous file.
     */
    private static final String photoFileName = System.currentTimeMillis() + ".jpg";
    private Uri imageUri;       //拍照后的文件的URI


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_communtiy;
    }

    @Override
    public void initViews() {

        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(Color.BLACK));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isFirstLoad = false;
                isRefresh = false;
                // Load-more asks for the next page, which loadCommunities then appends before the
                // create tile.
                pageNo++;

                loadCommunities();
                // The footer is closed right after the request is issued, not from the response
                // callback.
                layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                isRefresh = true;
                isFirstLoad = false;
                pageNo = 1;

                loadCommunities();
                // As with load-more, the header closes without waiting for the response.
                layout.finishRefresh();
            }
        });


        // Starts empty so that onResume can call size() on it before the first response.
        contentList = new ArrayList<>();

        gridView.setLayoutManager(new GridLayoutManager(getContext(),3));
        communityAdapter = new CommunityAdapter(getContext());
        communityAdapter.setListener(new CommunityAdapter.OnCommunityItemListener() {
            @Override
            public void onItemClick(int position, String id) {
                // The last position is the empty entry appended by loadCommunities, so it opens
                // the create screen. For example, with 4 communities plus the tile, size is 5 and
                // only position 4 goes to CreateCommunityActivity.
                if (position == contentList.size() - 1){
                    startActivity(new Intent(getContext(),CreateCommunityActivity.class));
                }else {
                    // Any other position opens the detail screen with that community's id and name
                    // as extras.
                    Intent intent = new Intent(getContext(), CommunityDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", contentList.get(position).getName());
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(int position, String id) {
                // Shows the cancel control and redraws the grid with the adapter flag set to true.
                // The cancel_delete click and the next successful load set it back to false.
                cancelDelete.setVisibility(View.VISIBLE);
                communityAdapter.setData(contentList,true,2);
                communityAdapter.notifyDataSetChanged();

            }

            @Override
            public void onDeleteClick(int position, String id) {
                // Nothing is deleted until the user confirms in showDeleteDialog.
                showDeleteDialog("删除社区将删除关于当前社区的所有内容",id);
            }
        });

    }


    @Override
    public void initData() {

    }

    /**
     * 获取我的社区列表
     */
    public void loadCommunities(){
        Log.e("bby","myCommunity");
        ResultCallback<HttpResult<CommunityBean>> callback = new ResultCallback<HttpResult<CommunityBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunityBean> result) {
                // Only code 200 updates the grid; any other code leaves the views and the list as
                // they were.
                if (result.getCode() == 200){
                    refreshLayout.setVisibility(View.VISIBLE);
                    hintBackgroundView.setVisibility(View.GONE);
                    // The adapter is attached again on each successful response, and the error
                    // hint is hidden.
                    gridView.setAdapter(communityAdapter);
                    // Page 1 replaces contentList with the server's list, which is then appended
                    // to, so it must be a mutable list. A later page goes before the "create" tile.
                    if (pageNo == 1) {
                        contentList = result.getData().getContent();
                    } else {
                        // Worked case: 4 communities plus the tile give size 5. Removing the tile
                        // leaves 4, a page of 3 makes 7, and the add below makes 8.
                        contentList.remove(contentList.size() - 1);
                        contentList.addAll(result.getData().getContent());
                    }
                    Log.e("bby1size",""+contentList.size());

                    // The create-tile entry is added on every successful load, even when the page
                    // had no items, in which case the list holds only the tile.
                    contentList.add(new CommunityBean.ContentBean());
                    Log.e("bby2size",""+contentList.size());

                    // Passing false leaves delete mode, so a long-press state from before the
                    // reload is cleared too.
                    communityAdapter.setData(contentList,false,2);
                    communityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                // A failed request hides the grid and shows the error image in the hint area.
                refreshLayout.setVisibility(View.GONE);
                hintBackgroundView.setVisibility(View.VISIBLE);
                hintBackgroundImg.setBackgroundResource(R.mipmap.err);
            }
        };
        // isFirstLoad is read at request time, so onResume's true and refresh or load-more's false
        // apply to this call.
        ApiClient.getInstance(getContext()).getMyCommunity(new ProgressSubscriber<HttpResult<CommunityBean>>(callback,getContext(),isFirstLoad),pageNo,pageSize);
    }
    /**
     * 删除社区
     * @param id
     */
    public void deleteCommunity(String id){
        // Success hides the cancel control and reloads with the current pageNo and isFirstLoad,
        // without looking at the response code.
        ResultCallback callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult commonBeanHttpResult) {
                cancelDelete.setVisibility(View.GONE);
                loadCommunities();
            }

            @Override
            public void onError(String message) {
                // Errors are shown only as a toast; the grid stays as it is.
                ToastUtils.showToast(getContext(),message);

            }
        };
        ApiClient.getInstance(getContext()).deleteCommunity(new ProgressSubscriber<HttpResult<CommonBean>>(callback,getContext(),true),id);

    }

    /**
     * Shows a centred confirm dialog built from dialog_style3 with the given hint. Only the sure
     * button calls deleteCommunity with the id, and both buttons dismiss the dialog.
     */
    private void showDeleteDialog(String hint, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customerView = inflater.inflate(R.layout.dialog_style3, null);

        final TextView dHint = customerView.findViewById(R.id.hint);
        final TextView dSure = customerView.findViewById(R.id.sure);
        TextView dCancel = customerView.findViewById(R.id.cancel);

        dHint.setText(hint);

        final Dialog dialog = builder.create();
        dialog.show();
        // The layout is set on the window after show(), once the AlertDialog has built its own
        // content, so it replaces that default content.
        dialog.getWindow().setContentView(customerView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog, so one of its two buttons has to be used.
        dialog.setCanceledOnTouchOutside(false);

        dSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommunity(id);
                dialog.dismiss();
            }
        });
        dCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        // unbinder is only assigned here, so onDestroyView depends on this view having been
        // created.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every @BindView field of this fragment is null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission code 1 is the storage request from checkStoragePermission. Code 2 is the
        // camera request made through MPermissions.
        switch (requestCode){
            case 1:
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openAlbum();
                }else {
                    ToastUtils.showMessage(getActivity(), "you need the permission");
                }
                break;
            case 2:
                // MPermissions passes the result to the generated proxy, which calls
                // onCameraPermissionGranted or onCameraPermissionDenied for code 2.
                MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            default:
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // This needs initViews to have created contentList before the first resume.
        if (contentList.size() != 0) {
            contentList.clear();
        }
        // Each return to the fragment restarts at page 1 with the first-load progress setting.
        isFirstLoad = true;
        isRefresh = false;
        pageNo = 1;
        loadCommunities();

    }

    @OnClick({R.id.search, R.id.cancel_delete,R.id.create_community_bt,R.id.community_pic ,R.id.cancel_create_community})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.search:
                getContext().startActivity(new Intent(getContext(),SearchCommunityActivity.class));
                break;
            case R.id.cancel_delete:
                // Leaves delete mode by setting the same list again with the flag false.
                communityAdapter.setData(contentList,false,2);
                communityAdapter.notifyDataSetChanged();
                cancelDelete.setVisibility(View.GONE);
                break;
            case R.id.cancel_create_community:
                createCommunityView.setVisibility(View.GONE);
                myCommunityView.setVisibility(View.VISIBLE);
                break;
            case R.id.community_pic:
                showImageChooser();
                break;
        }
    }
    /**
     * If storage is already granted, the album opens at once. Otherwise the result comes back
     * through onRequestPermissionsResult under permission code 1.
     */
    public void checkStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
    }

    /**
     * Called by the generated permission proxy when the camera request under code 2 is granted.
     */
    @PermissionGrant(2)
    public void onCameraPermissionGranted() {
        openCamera();
    }

    @PermissionDenied(2)
    public void onCameraPermissionDenied() {
        ToastUtils.showToast(getActivity(), "请手动添加权限");
    }

    public void openCamera() {

        // The path is the external storage root plus lookingfor/ plus photoFileName. mkdir creates
        // only that last folder.
        imageFile = new File(Environment.getExternalStorageDirectory() + "/lookingfor/" + photoFileName);
        try {
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 24 a FileProvider content URI is used, and its authority must match a provider
        // declared for the app. Older versions get a plain file URI.
        imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(getActivity(), "com.dalsavia.lookingfor.fileprovider", imageFile) :
                Uri.fromFile(imageFile);
        // Start camera
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Lets the camera app read and write the URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // onActivityResult handles activity code 1 by reading the photo back through imageUri and
        // imageFile.
        startActivityForResult(intent, 1);
    }
    public void uploadImage(File file){
        ResultCallback<UpFileResultBean> callback = new ResultCallback<UpFileResultBean>() {



            @Override
            public void onSuccess(UpFileResultBean result) {
                // On 200 the returned URL is kept in imageUrl and loaded into the community
                // picture; any other code shows the server's message.
                if (result.getCode() == 200) {
                    ToastUtils.showToast(getActivity(),"上传成功");
                    imageUrl = result.getResult().getImgUrl();
                    Glide.with(getContext()).load(imageUrl).into(communityPic);
                } else {
                    ToastUtils.showToast(getActivity(),result.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // Transport errors are only logged, so the user sees no message.
                LogUtils.logError(message);
            }
        };

        ApiClient.getInstance(getActivity())
                .uploadFile(new ProgressSubscriber<UpFileResultBean>(callback, getActivity(),true), file);

    }
    /**
     * Returns the MediaStore DATA column of the first matching row. It returns null when the query
     * gives no cursor or no rows, and a non-null cursor is closed before returning.
     */
    private String queryImagePath(Uri externalContentUri, String selection) {
        String imagePath = null;
        Cursor cursor = getContext().getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                imagePath = path;
            }
            cursor.close();
        }
        return imagePath;
    }

    private void loadImageFromIntent(Intent data) {
        // Below KitKat the picked URI is queried directly, with no document-id parsing.
        Uri mUri = data.getData();
        String imagePath = queryImagePath(mUri, null);
        try {
            rotateAndUpload(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfo("MainCommunityFragment-----" + requestCode + "--resultCode--" + resultCode + "---");
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK){
                    try {
                        // 旋转拍摄的照片后上传
                        InputStream in = getActivity().getContentResolver().openInputStream(imageUri);
                        // The bitmap is decoded from the URI, because from API 24 imageUri is a
                        // content URI. EXIF is read from the file path it points to.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        int rotation = getExifRotation(imageFile.getAbsolutePath());
                        Matrix mtx = new Matrix();
                        // Rotates by the EXIF angle. For example, ROTATE_90 turns a 4000x3000
                        // bitmap into 3000x4000, and an angle of 0 leaves the size as it is.
                        mtx.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                        // The rotated bitmap is saved to a new file, and that file, not imageFile,
                        // is uploaded.
                        File file = ImageSaver.saveBitmap(bitmap);
                        uploadImage(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showMessage(getActivity(), "failed to get image");
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK){
                    // From API 19 the picked URI may be a document URI, which is parsed first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        loadImageFromDocument(data);
                    } else {
                        loadImageFromIntent(data);
                    }
                }
                break;

            default:
                break;

        }
    }
    @TargetApi(19)
    private void loadImageFromDocument(Intent data) {
        Uri uri = data.getData();
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number. For example, "image:42" gives id
                // 42 and the selection _id=42.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                // A numeric downloads document id is parsed as a long. Any other id leaves the
                // path null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = queryImagePath(contentUri, null);

            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = queryImagePath(uri, null);

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();

        }
        try {
            rotateAndUpload(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * A null path, or a file BitmapFactory can't decode, shows a toast and uploads nothing.
     * Otherwise the bitmap is rotated upright, saved as a new file and uploaded.
     */
    private void rotateAndUpload(String imagePath) throws IOException {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                ToastUtils.showMessage(getActivity(), "failed to get image");
                return;
            }
            int rotation = getExifRotation(imagePath);
            Matrix mtx = new Matrix();
            mtx.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
            File file = ImageSaver.saveBitmap(bitmap);
            uploadImage(file);

        } else {
            ToastUtils.showMessage(getActivity(), "failed to get image");
        }
    }
    /**
     * Maps the EXIF orientation to the angle passed to postRotate: ROTATE_90 gives 90, ROTATE_180
     * gives 180 and ROTATE_270 gives 270. Normal, missing or mirrored tags, and an unreadable
     * file, all give 0.
     */
    public static int getExifRotation(String imagePath) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // We only recognize a subset of orientation tag values.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }
    /**
     * Shows a full-width chooser with cancel, album and camera buttons, using the transparent
     * dialog style and the menu animation. Touching outside it closes it.
     */
    private void showImageChooser() {
        View view = getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        btnCancle.setTextColor(Color.parseColor("#0076FF"));
        Button btnOpenPhotos = (Button) view.findViewById(R.id.btn_baidu_navigation);
        btnOpenPhotos.setText("打开相册");
        btnOpenPhotos.setTextColor(Color.parseColor("#0076FF"));
        Button btnTakePhoto = (Button) view.findViewById(R.id.btn_gaode_navigation);
        btnTakePhoto.setText("拍照");
        btnTakePhoto.setTextColor(Color.parseColor("#0076FF"));

        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x =0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOpenPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album: the storage check either opens the gallery directly or first requests
                // permission under code 1.
                checkStoragePermission();
                dialog.dismiss();
            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission it is asked for here; the result comes back to this
                // fragment under code 2 and is routed to onCameraPermissionGranted or
                // onCameraPermissionDenied.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    MPermissions.requestPermissions(MyCommunityFragment.this, 2, Manifest.permission.CAMERA);
                } else {
                    openCamera();
                }
                // The chooser closes in every case, before any permission or camera result comes
                // back.
                dialog.dismiss();
            }
        });
    }
}
