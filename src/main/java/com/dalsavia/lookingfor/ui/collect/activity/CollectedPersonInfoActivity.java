/*
 * Collects or edits one person's profile (name, nickname, sex, adult or child flag, birthday,
 * avatar, ID card, two addresses, area and guardians) and posts it with ApiClient.saveKid. When
 * enterType is 1, the record is first fetched by id and copied into the views and into the fields
 * that submit reads. The avatar comes from the camera (camera permission through MPermissions code
 * 2, capture request 1) or the gallery (storage permission code 1, pick request 2). Either path
 * rotates the bitmap by its EXIF angle, saves it with ImageSaver and uploads it, keeping only the
 * returned URL in picUrl. Birthday, area and guardians live in fields set by pickers and
 * GuardianActivity (request 101), and submitting runs only after validateForm passes.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonObject;
import com.dalsavia.image.ImageSaver;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.utils.GlideUtils;
import com.dalsavia.lookingfor.utils.LogUtils;
import com.dalsavia.lookingfor.utils.RegexUtils;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.address.AddressPicker;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectedPersonInfoActivity extends MBaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so these views can be read only after that call.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_man_collected_info)
    RadioButton rbManCollectedInfo;
    @BindView(R.id.rb_women_collected_info)
    RadioButton rbWomenCollectedInfo;
    @BindView(R.id.rb_adult_collected_info)
    RadioButton rbAdultCollectedInfo;
    @BindView(R.id.rb_children_collected_info)
    RadioButton rbChildrenCollectedInfo;
    @BindView(R.id.et_name_collected_info)
    EditText etNameCollectedInfo;
    @BindView(R.id.et_nickname_collected_info)
    EditText etNicknameCollectedInfo;
    @BindView(R.id.rg_gender_collected_info)
    RadioGroup rgGenderCollectedInfo;
    @BindView(R.id.rg_person_collected_info)
    RadioGroup rgPersonCollectedInfo;
    @BindView(R.id.iv_collect_person_head)
    ImageView ivCollectPersonHead;
    @BindView(R.id.et_id_card_collected_info)
    EditText etIdCardCollectedInfo;
    @BindView(R.id.et_address_collected_info)
    EditText etAddressCollectedInfo;
    @BindView(R.id.et_home_address_collected_info)
    EditText etHomeAddressCollectedInfo;
    @BindView(R.id.tv_add_guardian)
    TextView tvAddGuardian;
    @BindView(R.id.tv_submit_collected_info)
    TextView tvSubmitCollectedInfo;
    @BindView(R.id.tv_choose_area_person_info)
    TextView tvChooseAreaPersonInfo;
    @BindView(R.id.tv_show_date_collected_person_info)
    TextView tvShowDateCollectedPersonInfo;
    /**
     * Content URI the camera writes to, set by openCamera and read back when capture request 1
     * returns.
     */
    private Uri imageUri;
    /**
     * Area parts come from showKidInfo or the address picker. Only province is required by
     * validateForm, and city and county are sent only when non-null.
     */
    private Province province;
    private City city;
    private County county;
    /**
     * 0 (the default when the extra is absent) means adding a new record. 1 means editing one
     * loaded by id.
     */
    private int enterType;
    /**
     * Replaced whole by GuardianActivity's result or by the loaded record. validateForm needs at
     * least one entry.
     */
    private List<GuardianListBean> guardianList;
    /**
     * Same file as imageUri, kept as a File so its EXIF data can be read by path.
     */
    private File photoFile;
    /**
     * Computed once when the class loads, so every capture in one process reuses the same file
     * name under the lookingfor folder.
     */
    private static final String photoFileName = System.currentTimeMillis() + ".jpg";
    /**
     * Set only by the date picker or showKidInfo, never from a text view, so validateForm checks
     * this field.
     */
    private String birthday;
    /**
     * Set only from the server response in showKidInfo, so it stays null in add mode and
     * submitForm then sends no id.
     */
    private String kidId;
    /**
     * Starts empty so validateForm rejects the form until an upload succeeds or a loaded record
     * supplies a picture URL.
     */
    private String picUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_collectied_person_info;
    }

    @Override
    protected void initViews() {
        // Keeps the keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Intent intent = getIntent();
        enterType = intent.getIntExtra("enterType", 0);

        // Any enterType other than 0 or 1 leaves the submit button with its layout defaults.
        switch (enterType) {
            case 0:
                tvSubmitCollectedInfo.setBackground(getResources().getDrawable(R.drawable.shape_1fa1ec_4px_bg));
                tvSubmitCollectedInfo.setText("添加");
                break;

            case 1:
                tvSubmitCollectedInfo.setBackground(getResources().getDrawable(R.drawable.shape_ff4949_4px_bg));
                tvSubmitCollectedInfo.setText("保存");
                // This local value only drives the fetch. The kidId field is filled later from the
                // response in showKidInfo.
                String kidId = intent.getStringExtra("kidId");
                if (!StringUtils.isEmpty(kidId)) {
                    loadKidInfo(kidId);
                }
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Fetches one record asynchronously. On code 200 the data fills the form, any other code
     * toasts the server message, and transport errors are only logged.
     */
    private void loadKidInfo(String kidId) {

        ResultCallback<HttpResult<KidInfoBean>> callback = new ResultCallback<HttpResult<KidInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<KidInfoBean> response) {
                if (response.getCode() == 200) {
                    showKidInfo(response.getData());
                } else {
                    ToastUtils.show(CollectedPersonInfoActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };

        ProgressSubscriber<HttpResult<KidInfoBean>> progressSubscriber = new ProgressSubscriber<HttpResult<KidInfoBean>>(callback, this, true);
        ApiClient.getInstance(this).getKidInfo(progressSubscriber, kidId);
    }

    /**
     * Copies a fetched record into the views and into the fields that validateForm and submitForm
     * read, so a record saved unchanged sends back the same values.
     */
    private void showKidInfo(KidInfoBean kidInfo) {
        etNameCollectedInfo.setText(kidInfo.getName());
        etNicknameCollectedInfo.setText(kidInfo.getNickname());
        if (kidInfo.getSex() != null) {
            // "男" checks the man button. Any other non-null sex checks the woman button, and null
            // leaves both as they are.
            if (kidInfo.getSex().equals("男")) {
                rbManCollectedInfo.setChecked(true);
                rbWomenCollectedInfo.setChecked(false);
            } else {
                rbManCollectedInfo.setChecked(false);
                rbWomenCollectedInfo.setChecked(true);
            }
        }
        // kidOrOld 1 means adult, and any other value selects child, the inverse of the 1/0
        // mapping in submitForm.
        if (kidInfo.getKidOrOld() == 1) {
            rbAdultCollectedInfo.setChecked(true);
            rbChildrenCollectedInfo.setChecked(false);
        } else {
            rbAdultCollectedInfo.setChecked(false);
            rbChildrenCollectedInfo.setChecked(true);
        }

        if (!StringUtils.isEmpty(kidInfo.getPic())) {
            picUrl = kidInfo.getPic();
            GlideUtils.loadImage(this, picUrl, ivCollectPersonHead);
        }

        if (!StringUtils.isEmpty(kidInfo.getBirthday())){
            birthday = kidInfo.getBirthday();
            tvShowDateCollectedPersonInfo.setText(kidInfo.getBirthday());
        }
        if (!StringUtils.isEmpty(kidInfo.getAddress())) {
            etAddressCollectedInfo.setText(kidInfo.getAddress());
        }
        if (!StringUtils.isEmpty(kidInfo.getFamilyAddr())) {
            etHomeAddressCollectedInfo.setText(kidInfo.getFamilyAddr());
        }
        // Each area part is built only when both its code and its name are present, so a partial
        // area can still be stored.
        if (!StringUtils.isEmpty(kidInfo.getProvinceCode()) && !StringUtils.isEmpty(kidInfo.getProvinceName())) {
            province = new Province(kidInfo.getProvinceCode(), kidInfo.getProvinceName());
        }
        if (!StringUtils.isEmpty(kidInfo.getCityCode()) && !StringUtils.isEmpty(kidInfo.getCityName())) {
            city = new City(kidInfo.getCityCode(), kidInfo.getCityName());
        }
        if (!StringUtils.isEmpty(kidInfo.getDistrictCode()) && !StringUtils.isEmpty(kidInfo.getDistrictName())) {
            county = new County(kidInfo.getDistrictCode(), kidInfo.getDistrictName());
        }
        // The label is shown only when all three parts exist, even though province alone is enough
        // to submit.
        if (province != null && city != null && county != null) {
            tvChooseAreaPersonInfo.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
        }
        if (kidInfo.getGuardianList() != null) {
            guardianList = kidInfo.getGuardianList();
            if (guardianList != null && guardianList.size() > 0) {
                // Exactly two guardians show as "first-second". One guardian, or three or more,
                // shows only the first name.
                if (guardianList.size() == 2) {
                    tvAddGuardian.setText(guardianList.get(0).getName() + "-" + guardianList.get(1).getName());
                } else {
                    tvAddGuardian.setText(guardianList.get(0).getName());
                }
            }
        }
        if (!StringUtils.isEmpty(kidInfo.getIdCard())) {
            etIdCardCollectedInfo.setText(kidInfo.getIdCard());
        }

        // Storing the server's id here makes submitForm include "id" in the payload.
        this.kidId = kidInfo.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the screen is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage request from checkStoragePermission and is handled here. Code 2 is
        // the camera request, handed to MPermissions, which calls back through the permission
        // proxy.
        switch (requestCode) {
            case 1:
                // An empty result array, as after a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    ToastUtils.showMessage(this, "you need the permission");
                }
                break;
            case 2:
                MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;

            default:
        }
    }


    /**
     * Tapping the avatar opens the bottom sheet for choosing gallery or camera.
     */
    @OnClick(R.id.iv_collect_person_head)
    public void onViewClicked() {
        showPhotoDialog();
    }



    /**
     * Checks fields in a fixed order and toasts only the first failure. Name, nickname, birthday,
     * uploaded picture, both addresses, province and at least one guardian are required. The ID
     * card is optional but must pass RegexUtils.isIdCard when filled in. It returns true only when
     * every check passes.
     */
    private boolean validateForm(){
        String message;
        if (StringUtils.isEmpty(etNameCollectedInfo.getText().toString())){
            message = "姓名不能为空";
        } else if(StringUtils.isEmpty(etNicknameCollectedInfo.getText().toString())){
            message = "请输入昵称";
        } else if(StringUtils.isEmpty(birthday)){
            message = "选择出生年月";
        } else if(StringUtils.isEmpty(picUrl)){
            message = "请点击图片上传头像";
        } else if(StringUtils.isEmpty(etAddressCollectedInfo.getText().toString())){
            message = "户口地址不能为空";
        } else if(StringUtils.isEmpty(etHomeAddressCollectedInfo.getText().toString())){
            message = "家庭地址不能为空";
        } else if(province == null || StringUtils.isEmpty(province.getAreaId()) || StringUtils.isEmpty(province.getAreaName())){
            message = "请选择所在地区";
        } else if (guardianList == null || guardianList.size() == 0){
            message = "请添加监护人信息";
        }else if (!StringUtils.isEmpty(etIdCardCollectedInfo.getText()) && !RegexUtils.isIdCard(etIdCardCollectedInfo.getText())){
            message = "请填写正确的身份证号";
        }else {
            return true;
        }
        ToastUtils.show(this, message);
        return false;
    }

    /**
     * One handler for four views, told apart by view id.
     */
    @OnClick({R.id.tv_add_guardian, R.id.tv_choose_area_person_info, R.id.tv_show_date_collected_person_info, R.id.tv_submit_collected_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_date_collected_person_info:
                showBirthdayPicker();
                break;
            case R.id.tv_choose_area_person_info:
                showAreaPicker();
                break;
            case R.id.tv_submit_collected_info:
                // Submits only after validation, which guarantees a non-null province and a
                // non-empty guardian list.
                if (validateForm()) {
                    submitForm();
                }
                break;
            case R.id.tv_add_guardian:
                Intent intent1 = new Intent(this, GuardianActivity.class);
                // The current list, or null, is passed to GuardianActivity, which returns the
                // edited list with result code 201.
                intent1.putExtra("list", (Serializable) guardianList);

                startActivityForResult(intent1, 101);
                break;
        }
    }

    /**
     * Builds the request body as a map and posts it with saveKid. On code 200 it toasts the server
     * message and closes the screen, on another code it toasts only, and errors are only logged.
     */
    private void submitForm() {
        // Man checked sends "男", and anything else, including neither button checked, sends "女".
        String sex = rbManCollectedInfo.isChecked() ? "男" : "女";


        // 1 for adult, 0 otherwise, the same values showKidInfo reads back from kidOrOld.
        int isAdult = rbAdultCollectedInfo.isChecked() ? 1 : 0;

        JsonObject jsonObject = new JsonObject();
        Map<String, Object> map = new HashMap<>();

        if (!StringUtils.isEmpty(kidId)) {
            map.put("id", kidId);
        }
        map.put("name", etNameCollectedInfo.getText().toString());
        map.put("nickname", etNicknameCollectedInfo.getText().toString());
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("pic", picUrl);

        map.put("kidOrOld", isAdult);
        map.put("idCard", etIdCardCollectedInfo.getText().toString());
        map.put("familyAddr", etHomeAddressCollectedInfo.getText().toString());
        map.put("address", etAddressCollectedInfo.getText().toString());
        map.put("provinceCode", province.getAreaId());
        map.put("provinceName", province.getAreaName());
        if (city != null) {
            map.put("cityCode", city.getAreaId());
            map.put("cityName", city.getAreaName());
        }
        if (county != null) {
            map.put("districtCode", county.getAreaId());
            map.put("districtName", county.getAreaName());
        }

        // Serialising to a JSON string and parsing it back with fastjson stores the guardians as a
        // JSONArray structure rather than as bean objects.
        map.put("guardianList", JSONArray.parseArray(JSON.toJSONString(guardianList)));

        Log.i("TAG", "toSubmitInfo1: " + kidId);
        Log.i("TAG", "toSubmitInfo2: " + map.get("id"));
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                if (response.getCode() == 200) {
                    ToastUtils.show(CollectedPersonInfoActivity.this, response.getMessage());
                    finish();
                } else {
                    ToastUtils.show(CollectedPersonInfoActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };
        ProgressSubscriber<HttpResult> progressSubscriber = new ProgressSubscriber<HttpResult>(resultCallback, this, true);
        ApiClient.getInstance(this).saveKid(progressSubscriber, map);
    }

    /**
     * Shows the three-level area picker and stores the chosen parts into province, city and
     * county, updating the area label.
     */
    private void showAreaPicker() {
        AddressPicker picker = new AddressPicker(this);
        picker.setHideProvince(false);
        picker.setHideCounty(false);

        picker.setCallback(new AddressPicker.OnAddressPickedListener() {
            @Override
            public void onAddressPicked(Province pickedProvince, City pickedCity, County pickedCounty) {
                // With no county picked, province and city are updated and the county is cleared.
                if (pickedCounty == null) {
                    Log.e("TAG", "onAddressPicked: " + pickedProvince.getAreaId() + "----" + pickedCity.getAreaId() + "----" );
                    tvChooseAreaPersonInfo.setText(pickedProvince.getAreaName() + "-" + pickedCity.getAreaName());
                    province = pickedProvince;
                    city = pickedCity;
                    county = null;
                } else {
                    Log.e("TAG", "onAddressPicked: " + pickedProvince.getAreaName() + "----" + pickedCity.getAreaName() + "----" +pickedCounty.getAreaName() + "====" + pickedCounty.toString());
                    Log.e("TAG", "onAddressPicked: " + pickedProvince.getAreaId() + "----" + pickedCity.getAreaId() + "----" +pickedCounty.getAreaId());
                    tvChooseAreaPersonInfo.setText(pickedProvince.getAreaName() + "-" + pickedCity.getAreaName() + "-" + pickedCounty.getAreaName());
                    province = pickedProvince;
                    city = pickedCity;
                    county = pickedCounty;
                }
            }

            @Override
            public void onAddressInitFailed() {
                ToastUtils.show(CollectedPersonInfoActivity.this, "初始化数据失败");
            }
        });
        // Starts the picker with three fixed area names.
        picker.execute("贵州", "毕节", "纳雍");
    }

    /**
     * Shows a year-month-day picker and stores the picked date in birthday. The date is joined
     * with dashes exactly as the picker's strings arrive, so "1990", "5", "12" becomes
     * "1990-5-12".
     */
    public void showBirthdayPicker() {
        DatePicker picker = new DatePicker(this);

        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));

        // Dates from 1950-8-29 through 2111-1-11 can be picked, and the wheel opens on 2018-1-1.
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(1950, 8, 29);

        picker.setSelectedItem(2018, 1, 1);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(final String year, final String month, final String day) {
                birthday = year + "-" + month + "-" + day;
                tvShowDateCollectedPersonInfo.setText(birthday);
            }
        });
        // While wheeling, the title shows the date being built, mixing the wheel just moved with
        // the other two current selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });

        picker.show();
    }

    /**
     * Handles three returns. Request 101 brings the guardian list, 1 is the camera capture and 2
     * is the gallery pick. Request 101 falls through the switch to its default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 201) {
            if (data != null) {
                // The returned list replaces the old one entirely. If it is empty the label keeps
                // its previous text.
                guardianList = (List<GuardianListBean>) data.getSerializableExtra("guardianBeanList");
                if (guardianList.size() > 0) {
                    if (guardianList.size() == 2) {
                        tvAddGuardian.setText(guardianList.get(0).getName() + "-" + guardianList.get(1).getName());
                    } else {
                        tvAddGuardian.setText(guardianList.get(0).getName());
                    }
                }
            }
        }
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    try {
                        // The photo is decoded through the content resolver, which works for both
                        // FileProvider and file URIs. Its EXIF angle is read from photoFile's
                        // path.
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        int rotation = getExifRotation(photoFile.getAbsolutePath());
                        Matrix matrix = new Matrix();
                        // For example, an EXIF ROTATE_90 photo 4000 by 3000 gets a 90 degree
                        // rotation, and createBitmap returns it 3000 by 4000.
                        matrix.postRotate(rotation);//设置图片的旋转角度
                        Bitmap actuallyUsableBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        File file = ImageSaver.saveBitmap(actuallyUsableBitmap); //将实际使用的bitmap对象传入进行保存
                        uploadAvatar(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showMessage(this, "failed to get image");
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // From API 19 the picked URI may be a document URI, which must be resolved
                    // first. Otherwise the URI is queried directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleKitkatResult(data);
                    } else {
                        handlePreKitkatResult(data);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Below API 19 the picked URI is a content URI whose file path is read from its DATA column.
     * IOException is only printed.
     */
    private void handlePreKitkatResult(Intent data) {
        Uri uri = data.getData();

        String imagePath = queryImagePath(uri, null);
        try {
            loadPhotoBitmap(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the picked URI into a file path. With a media document id such as "image:42", the part
     * after the colon becomes the selection "_id=42" on the external images table. Plain content
     * URIs are queried directly, and file URIs use their path. Any other kind leaves the path
     * null, which loadPhotoBitmap reports with a toast.
     */
    @TargetApi(19)
    private void handleKitkatResult(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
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
            loadPhotoBitmap(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the image upright from its EXIF orientation, saves it as a new file and uploads it.
     * A null path or a file that does not decode shows a toast instead.
     */
    private void loadPhotoBitmap(String imagePath) throws IOException {
        if (imagePath != null) {
            Bitmap actuallyUsableBitmap = BitmapFactory.decodeFile(imagePath); //获取实际使用的bitmap对象
            if (actuallyUsableBitmap == null) {
                ToastUtils.showMessage(this, "failed to get image");
                return;
            }
            int rotation = getExifRotation(imagePath);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);//设置图片的旋转角度
            Bitmap rotatedBitmap = Bitmap.createBitmap(actuallyUsableBitmap, 0, 0, actuallyUsableBitmap.getWidth(), actuallyUsableBitmap.getHeight(), matrix, true);
            File file = ImageSaver.saveBitmap(rotatedBitmap); //将实际用于保存的bitmap保存
            uploadAvatar(file);
        } else {
            ToastUtils.showMessage(this, "failed to get image");
        }
    }

    /**
     * Builds a bottom sheet with gallery, camera and cancel buttons. The gallery and camera
     * choices each start a permission check and then close the sheet.
     */
    private void showPhotoDialog() {
        View v = getLayoutInflater().inflate(
                R.layout.nagination_choose_dialog, null);
        Button btn_cancle = (Button) v.findViewById(R.id.btn_cancle);
        btn_cancle.setTextColor(Color.parseColor("#0076FF"));

        Button btn_choose_gallery = (Button) v
                .findViewById(R.id.btn_baidu_navigation);
        btn_choose_gallery.setText("打开相册");
        btn_choose_gallery.setTextColor(Color.parseColor("#0076FF"));


        Button btn_choose_photo = (Button) v
                .findViewById(R.id.btn_gaode_navigation);
        btn_choose_photo.setText("拍照");
        btn_choose_photo.setTextColor(Color.parseColor("#0076FF"));
//		 设置Dialog最小宽度为手机屏幕宽度
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height with full width and wrap height pins the sheet to the
        // bottom edge across the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btn_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 ties this to @PermissionGrant(2) and @PermissionDenied(2) through
                // the proxy.
                MPermissions.requestPermissions(CollectedPersonInfoActivity.this, 2, Manifest.permission.CAMERA);
                dialog.dismiss();
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_choose_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkStoragePermission();
                dialog.dismiss();
            }
        });
    }

    /**
     * If storage access is already granted, the gallery opens at once. Otherwise the request's
     * answer arrives in onRequestPermissionsResult under code 1.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openGallery();
        }
    }

    /**
     * The pick returns under request code 2 and is resolved to a path according to API level.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
    }

    //  读取图片的角度
    public static int getExifRotation(String filepath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Returns the DATA column of the first matching row. A null cursor or no rows gives null, and
     * the cursor is always closed once opened.
     */
    private String queryImagePath(Uri externalContentUri, String selection) {
        String imagePath = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * Uploads the saved file. On code 200 the returned URL becomes picUrl and is shown in the
     * avatar view, which is what lets validateForm pass its picture check. Other codes toast the
     * server message, and errors are only logged.
     */
    public void uploadAvatar(File file) {

        ResultCallback<UpFileResultBean> callback = new ResultCallback<UpFileResultBean>() {
            @Override
            public void onSuccess(UpFileResultBean response) {
                if (response.getCode() == 200) {
                    ToastUtils.show(CollectedPersonInfoActivity.this, "上传成功");
                    picUrl = response.getResult().getImgUrl();
                    GlideUtils.loadImage(CollectedPersonInfoActivity.this, picUrl, ivCollectPersonHead);
                } else {
                    ToastUtils.show(CollectedPersonInfoActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                LogUtils.logInfo(msg);
            }
        };

        ProgressSubscriber<UpFileResultBean> subscriber = new ProgressSubscriber<UpFileResultBean>(callback, this, true);
        ApiClient.getInstance(this).uploadFile(subscriber, file);
    }

    /**
     * Called by the permission proxy when camera request 2 is granted.
     */
    @PermissionGrant(2)
    public void onCameraGranted() {
        openCamera();
    }

    @PermissionDenied(2)
    public void onCameraDenied() {
        ToastUtils.show(this, "请手动添加权限");
    }

    /**
     * Points the camera at a file under the lookingfor folder in external storage and starts
     * capture request 1. Only the one parent folder is created if absent, and any exception there
     * is printed and capture still starts.
     */
    public void openCamera() {
//           创建File对象，用于保存后的图片
        photoFile = new File(Environment.getExternalStorageDirectory() +"/lookingfor/"+ photoFileName);
        try {
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上不能使用 file:// URI，否则出现 FileUriExposedException 崩溃
            imageUri = FileProvider.getUriForFile(CollectedPersonInfoActivity.this, "com.dalsavia.lookingfor.fileprovider", photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //临时授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Both photoFile and imageUri must still be set when request 1 returns, because the result
        // handler reads them.
        startActivityForResult(intent, 1);
    }
}
