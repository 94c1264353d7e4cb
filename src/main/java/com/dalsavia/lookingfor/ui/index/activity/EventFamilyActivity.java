/*
 * Lets the user invite someone by phone number, either typed in or picked from the device's
 * contacts. initViews asks for the contacts permission with request code 2. A grant, or a denial
 * while the permission is in fact held, builds the contact list in setupContacts. Typing in the
 * phone field filters that list by name or number, and shownContacts tracks the filtered rows so
 * that a tap maps to the right contact. invite checks for a saved login token first and opens the
 * login screen instead of sending when there is none.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventFamilyActivity extends MBaseActivity {

    @BindView(R.id.iv_down_tag)
    ImageView ivDownTag;
    @BindView(R.id.ll_show_event_contact)
    LinearLayout llShowEventContact;
    @BindView(R.id.lvEventFamily)
    ListView lvEventFamily;
    @BindView(R.id.btn_event_input)
    Button btnEventInput;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;

    /**
     * Stays null until setupContacts runs; filterContacts uses this to tell whether contacts were
     * loaded.
     */
    private CommonAdapter<HashMap<String, String>> contactAdapter;
    /**
     * Full list read once from the device, where each map has the keys "name" and "phone".
     * filterContacts always filters from this list, not from its previous result.
     */
    private List<HashMap<String, String>> contacts;
    // the contacts currently shown in the list, after filtering
    private List<HashMap<String, String>> shownContacts;
    /**
     * Starts true, so the first tap on the header collapses the list and switches the arrow icon.
     */
    private boolean contactsVisible = true;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Sends an invitation only when a login token is saved; with no token it shows a toast and
     * opens the login screen instead. A 200 reply shows a success toast, other codes show the
     * server message, and errors are only logged.
     */
    private void invite(String phone) {
        String token = (String) SpUtils.get(this, "token", "");
        if (StringUtils.isEmpty(token)) {
            ToastUtils.show(this, "请先登录再邀请亲友");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.getCode() == 200) {
                    ToastUtils.show(EventFamilyActivity.this, "邀请成功");
                } else {
                    ToastUtils.show(EventFamilyActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("TAG", "banner列表 onError: " + error);
            }
        };
        ApiClient.getInstance(this).sendInvitation(new ProgressSubscriber<HttpResult>(callback, this, true), phone);
    }

    /**
     * Keeps a contact when its name or number contains the keyword as a case-sensitive substring.
     * For example, "138" keeps every contact whose number contains 138. An empty keyword restores
     * the full list.
     */
    private void filterContacts(String keyword) {
        // contacts are not loaded without the permission
        if (contactAdapter == null) {
            return;
        }
        List<HashMap<String, String>> newList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            newList = contacts;
        } else {
            for (HashMap<String, String> info : contacts) {
                String phone = info.get("phone");
                if (info.get("name").indexOf(keyword) != -1 || phone.indexOf(keyword) != -1) {
                    newList.add(info);
                }
            }
        }
        // shownContacts must change together with the adapter data, so that item clicks read the
        // same list the rows show.
        shownContacts = newList;
        contactAdapter.setData(newList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_family;
    }

    @Override
    protected void initViews() {
        // Code 2 must match the @PermissionGrant(2) and @PermissionDenied(2) handlers below; the
        // result arrives through onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 2, Manifest.permission.READ_CONTACTS);
        llShowEventContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactsVisible) {
                    lvEventFamily.setVisibility(View.GONE);
                    contactsVisible = false;
                    ivDownTag.setImageResource(R.mipmap.down);
                } else {
                    lvEventFamily.setVisibility(View.VISIBLE);
                    ivDownTag.setImageResource(R.mipmap.up);
                    contactsVisible = true;
                }
            }
        });

        lvEventFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // i indexes shownContacts rather than contacts, because the rows may be a filtered
                // subset. This list has no header view, so no offset is needed.
                invite(shownContacts.get(i).get("phone"));
            }
        });

        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every change, so the list narrows with each typed digit. The
                // setText("") in onViewClicked also triggers this and restores the full list.
                filterContacts(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads all contacts once, creates the adapter and shows the full list. This can run from
     * either the grant handler or the denied handler.
     */
    private void setupContacts() {
        contacts = readContacts();

        contactAdapter = new CommonAdapter<HashMap<String, String>>(this, R.layout.item_event_family) {
            @Override
            public void convert(ViewHolder viewHolder, HashMap<String, String> contactInfo, int position) {
                super.convert(viewHolder, contactInfo, position);
                viewHolder.setText(R.id.tv_event_contact_name, contactInfo.get("name"));
                viewHolder.setText(R.id.tv_event_contact_phone, contactInfo.get("phone"));
            }
        };
        contactAdapter.setData(contacts);
        shownContacts = contacts;
        lvEventFamily.setAdapter(contactAdapter);
    }

    /**
     * 读取手机中的所有联系人
     */
    private List<HashMap<String, String>> readContacts() {
        // Queries phone rows, so a contact with several numbers gives one entry per number, and
        // only the name and number columns are fetched.
        final String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        List<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();
        // Get the ContentResolver
        ContentResolver cr = getContentResolver();
        // Get the Cursor of all the contacts
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        int idx = -1;
        // Loop through the cursor
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // 获取联系人姓名
            idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String fullname = cursor.getString(idx);
            // 获取联系人的电话
            idx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String phone = cursor.getString(idx);
            HashMap<String, String> map = new HashMap<>();
            // These keys are the ones that filterContacts, the adapter and the item click read.
            map.put("phone", phone);
            map.put("name", fullname);
            contacts.add(map);
        }
        // Closed only after every row has been copied into a map, so the returned list does not
        // depend on the cursor.
        cursor.close();
        return contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets MPermissions call the annotated grant or denied method for code 2.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.btn_event_input)
    public void onViewClicked() {
        // Sends whatever is typed and then clears the field, which also resets the contact filter
        // through the text watcher.
        invite(etInputPhone.getText().toString());
        etInputPhone.setText("");
    }

    @PermissionGrant(2)
    public void onContactsGranted() {
        setupContacts();
    }

    @PermissionDenied(2)
    public void onContactsDenied() {
        // On a denial the permission is checked directly. If it turns out to be held, the contacts
        // are still loaded; otherwise a toast is shown and no list is built.
        boolean isCheckPermission = getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (isCheckPermission) {
            setupContacts();
        } else {
            ToastUtils.show(this, "请手动添加联系人权限");
        }
    }
}
