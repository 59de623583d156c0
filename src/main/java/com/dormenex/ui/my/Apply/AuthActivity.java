/*
 * Lets the signed-in user create, edit or delete a real-name record: name, ID number, front and
 * back ID-card photos, bank, bank card number and phone. On start GetInfo loads any existing
 * record; code "10" fills the form, turns the save button into edit mode and shows delete. Tapping
 * a card image opens the camera (request 2) or the album (request 3); onActivityResult shrinks the
 * picture, and upLoadPhoto sends it and keeps the returned value in strCardz or strCardf. btn_save
 * validates and then calls Edit or Save, while btn_del asks through a popup before Del. Reply
 * codes "37"/"38" clear stored prefs and exit the app.
 */
package com.dormenex.ui.my.Apply;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.AuthBean;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.UploadBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.BaseUtils;
import com.dormenex.util.Imageutils;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Functional description:实名认证
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_btn;
    private TextView top_name;
    //布局
    private EditText et_name;
    private EditText et_card;
    private EditText et_bank;
    private EditText et_bank_no;
    private EditText et_phone;
    private ImageView my_cardz_iv;
    private ImageView my_cardf_iv;
    private Button btn_del;
    private Button btn_save;
    //调用拍照的功能
    private String photoPath;
    /**
     * Which card side the next picked photo belongs to: "z" for the front image, "f" for the back.
     * It is set just before the picker dialog opens and read in onActivityResult.
     */
    private String type = "";
    /**
     * Folder "mms" on external storage where camera shots are written; takePhoto creates it when
     * it is missing.
     */
    private String path = Environment.getExternalStorageDirectory()
            .getAbsolutePath()
            + File.separator
            + "mms";
    /**
     * Starts as the folder itself; takePhoto replaces it with the temp.jpg file inside that folder
     * before every shot.
     */
    private File photo_file = new File(path);
    private String user_id;
    private String token;
    /**
     * Server values for the front and back images, set by a successful upload or by GetInfo. An
     * empty value means the photo is not yet given, and that blocks saving.
     */
    private String strCardz = "";
    private String strCardf = "";
    /**
     * Record id filled by GetInfo when it gets code "10"; Edit and Del send it, so both rely on
     * that load having succeeded first.
     */
    private String id;
    /**
     * True only after GetInfo finds a record; it decides whether btn_save calls Edit or Save.
     */
    private boolean isEdit = false;

    private IsOkPopupWindow isOkPopupWindow;
    /**
     * Callbacks of the delete confirmation popup. Confirm starts Del, and Del's reply handler
     * closes the popup later; cancel only closes it.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            Del();
        }

        @Override
        public void cancel() {
            if (isOkPopupWindow.isShowing()) {
                isOkPopupWindow.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {
        // Read once here; GetInfo, Save, Edit and Del all send these stored values with their
        // requests.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        //头部
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("实名认证");
        back_btn.setOnClickListener(this);
        //布局
        et_name = (EditText) findViewById(R.id.et_name);
        et_card = (EditText) findViewById(R.id.et_card);
        et_bank = (EditText) findViewById(R.id.et_bank);
        et_bank_no = (EditText) findViewById(R.id.et_bank_no);
        et_phone = (EditText) findViewById(R.id.et_phone);
        my_cardz_iv = (ImageView) findViewById(R.id.my_cardz_iv);
        my_cardz_iv.setOnClickListener(this);
        my_cardf_iv = (ImageView) findViewById(R.id.my_cardf_iv);
        my_cardf_iv.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_del = (Button) findViewById(R.id.btn_del);
        btn_del.setOnClickListener(this);
        //删除
        isOkPopupWindow = new IsOkPopupWindow(this, 1, isOkback);
        isOkPopupWindow.SetTitleText("是否删除地址");
    }

    @Override
    public void initData() {
        GetInfo();
    }

    @Override
    public void onClick(View v) {
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_cardz_iv:
                // type must be set before the dialog shows, so that the result handler knows which
                // image view and upload slot to fill.
                type = "z";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        getPhotoFromAlbum();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            case R.id.my_cardf_iv:
                type = "f";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        getPhotoFromAlbum();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            case R.id.btn_save:
                // The checks run in order and stop at the first failure, showing one toast. For
                // example, a form with no back photo and an empty phone stops at the strCardf
                // check and never reaches the phone.
                if (et_name.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入姓名");
                } else if (et_card.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入身份证");
                } else if (strCardz.isEmpty()) {
                    ToastUtil.showToast(this, "请上传身份证正面照片");
                } else if (strCardf.isEmpty()) {
                    ToastUtil.showToast(this, "请上传身份证反面照片");
                } else if (et_bank.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入银行卡开户行");
                } else if (et_bank_no.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入银行卡号");
                } else if (et_phone.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入手机号");
                } else if (!BaseUtils.isMobile(et_phone.getText().toString())) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                } else {
                    // isEdit picks the request: Edit updates the loaded record by id, and Save
                    // creates one for user_id.
                    if (isEdit) {
                        Edit();
                    } else {
                        Save();
                    }
                }
                break;
            case R.id.btn_del:
                // The confirmation popup is anchored to the root view with id auth and placed at
                // the bottom centre.
                isOkPopupWindow.showAtLocation((View) findViewById(R.id.auth),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //通过调用系统相机进行拍照
        if (requestCode == 2) {
            Bitmap bm = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(photoPath), 400, 400);
            // decodeFile gives null when the file holds no image, and extractThumbnail then
            // returns null too, so nothing is uploaded.
            if (bm == null) {
                return;
            }
            // The front side maps to upload slot 1 and the back side to slot 2; any other type
            // value uploads nothing.
            if (type.equals("z")) {
                upLoadPhoto(Imageutils.GetBFile(bm), 1, bm);
            }
            if (type.equals("f")) {
                upLoadPhoto(Imageutils.GetBFile(bm), 2, bm);
            }
        }
        //通过调用系统相册进行选择照片
        if (requestCode == 3 && data != null) {
            Uri uri = data.getData();
            Bitmap bm = Imageutils.uri2bitmap(this, uri);
            bm = ThumbnailUtils.extractThumbnail(bm, 300, 300);
            if (bm != null) {
                if (type.equals("z")) {
                    upLoadPhoto(Imageutils.GetBFile(bm), 1, bm);
                }
                if (type.equals("f")) {
                    upLoadPhoto(Imageutils.GetBFile(bm), 2, bm);
                }
            }
        }
    }

    /**
     * 调照相机拍摄照片
     */
    public void takePhoto() {
        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // temp.jpg is deleted and created empty before each shot, so one fixed file is reused for
        // every photo.
        photo_file = new File(file, "temp.jpg");
        try {
            if (photo_file.exists()) {
                photo_file.delete();
            }
            photo_file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same file as photo_file; onActivityResult decodes the shot from this path.
        photoPath = path + "/" + "temp.jpg";
        Uri data;
        // 如果是7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.dormenex.util.fileprovider", photo_file);
        } else {
            data = Uri.fromFile(photo_file);
        }
        if (photo_file != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    data);
            startActivityForResult(captureIntent, 2);
        }
    }

    /**
     * 从相册选照片
     */
    public void getPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type; the result comes back with request code 3.
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * 上传逻辑
     *
     * @param img
     */
    public void upLoadPhoto(File img, final int imgtype, final Bitmap bm) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        API.ImgUpload(img, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    if (imgtype == 1) {
                        my_cardz_iv.setImageBitmap(bm);
                        strCardz = data.getData();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    } else if (imgtype == 2) {
                        my_cardf_iv.setImageBitmap(bm);
                        strCardf = data.getData();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清空本地缓存
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Code "10" means a record exists and fills the form. Any other non-session code, or a network
     * failure, keeps the screen in add mode with an empty form.
     */
    private void GetInfo() {
        API.HuiyuaShiMing(token, user_id, new CommonCallback<AuthBean>() {
            @Override
            public void onSuccess(AuthBean data) {
                if (data.getCode().equals("10")) {
                    id = data.getData().getId();
                    et_name.setText(data.getData().getName());
                    et_card.setText(data.getData().getCard());
                    et_bank.setText(data.getData().getKaihuhang());
                    et_bank_no.setText(data.getData().getYincard());
                    et_phone.setText(data.getData().getPhone());
                    // The stored image values are also handed to Picasso as load sources; the card
                    // placeholder shows until each image arrives.
                    strCardz = data.getData().getZhengcard();
                    strCardf = data.getData().getFancard();
                    Picasso.with(AuthActivity.this).load(data.getData().getZhengcard()).fit().centerCrop().placeholder(R.mipmap.cardz).into(my_cardz_iv);
                    Picasso.with(AuthActivity.this).load(data.getData().getFancard()).fit().centerCrop().placeholder(R.mipmap.cardf).into(my_cardf_iv);
                    // Edit mode is switched on here as one unit: the button label, the isEdit flag
                    // and the visible delete button change together.
                    btn_save.setText("修改");
                    isEdit = true;
                    btn_del.setVisibility(View.VISIBLE);
                }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清空本地缓存
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    isEdit = false;
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                isEdit = false;
                ToastUtil.showToast(AuthActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Sends the record id instead of user_id, so it updates the record GetInfo found. Code "1"
     * closes the screen; other codes show the server message and keep the form open.
     */
    private void Edit() {
        API.HuiyuaShiMingEdit(token, id, et_name.getText().toString(), et_card.getText().toString(), strCardz, strCardf, et_bank.getText().toString(), et_bank_no.getText()
                .toString(), et_phone.getText().toString(), new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    finish();
                }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清空本地缓存
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    ToastUtil.showToast(AuthActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(AuthActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Deletes by the loaded record id. On code "1" it closes the popup and the screen; on other
     * codes or a network failure it closes the popup, shows a message and stays.
     */
    private void Del() {
        API.HuiyuaShiMingDel(token, id, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                    finish();
                }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清空本地缓存
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                    ToastUtil.showToast(AuthActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (isOkPopupWindow.isShowing()) {
                    isOkPopupWindow.dismiss();
                }
                ToastUtil.showToast(AuthActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Creates a new record tied to user_id, with the two uploaded image values. Its reply handling
     * matches Edit: code "1" closes the screen.
     */
    private void Save() {
        API.HuiyuaShiMingAdd(token, user_id, et_name.getText().toString(), et_card.getText().toString(), strCardz, strCardf, et_bank.getText().toString(), et_bank_no.getText().toString(), et_phone.getText().toString(),
                new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode().equals("1")) {
                            finish();
                        }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                            ToastUtil.showToast(getApplicationContext(), data.getMessage());
                            //清空本地缓存
                            SharePreferenceUtil.clearSharePreference("dormenex");
                            AppManager.getAppManager().AppExit(getApplicationContext());
                        }else {
                            ToastUtil.showToast(AuthActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error_code, String error_message) {
                        ToastUtil.showToast(AuthActivity.this, "网络异常,请稍后重试！");
                    }
                });
    }
}
