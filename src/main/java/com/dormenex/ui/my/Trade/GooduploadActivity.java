/*
 * Collects a product listing (code, name, spec, colour, prices, status, description, a main
 * picture, eight extra picture slots, an optional video and a rich-text detail body) and submits
 * it to the server. A picture click records a slot key in the shared `type` field, then launches
 * the camera (request 2) or a content picker (request 3). onActivityResult turns the result into a
 * 300×300 thumbnail and passes it to upLoadPhoto with a slot number from 1 to 10. Slot 10's
 * returned URL goes into the rich-text editor, and the video picker (request 1) feeds UploadVideo.
 * save checks the fields in a fixed order and, only when all pass, fills goodUploadBean and posts
 * it with the stored token and user name.
 */
package com.dormenex.ui.my.Trade;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sendtion.xrichtext.RichTextEditor;
import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.UploadBean;
import com.dormenex.bean.goodUploadBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.Imageutils;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.util.UriUtils;
import com.dormenex.view.TypePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GooduploadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tappable rows that open the code-type popup, the video picker and the picture dialog whose
     * upload is inserted into the rich-text editor.
     */
    private RelativeLayout gd_type_rl, gd_video_rl, gd_install_img_rl;
    /**
     * gd_video_iv is a TextView, not an image: after a successful video upload it displays the URL
     * the server returned.
     */
    private TextView top_name, gd_type_tv, gd_video_iv;//视频预览
    // 商品编码
    private EditText gd_code_iv, gd_name_iv, gd_spec_iv, gd_color_iv, gd_original_cost_iv, gd_current_price_iv, gd_discribe_iv, gd_goodsstatus_iv;
    /**
     * Main picture plus eight extra slots; each shows its thumbnail only after its upload
     * succeeds, so a visible image means the matching URL field is set.
     */
    private ImageView gd_main_img_iv, gd_img1_iv, gd_img2_iv, gd_img3_iv, gd_img4_iv, gd_img5_iv, gd_img6_iv, gd_img7_iv, gd_img8_iv;
    // 商品图片网址
    private String main_img_url="", img_url1="", img_url2="", img_url3="", img_url4="", img_url5="", img_url6="", img_url7="", img_url8="";
    private Button btn_new_goods_save;
    /**
     * Editor whose text blocks and inserted image URLs are flattened into the detail HTML by
     * getEditData.
     */
    private RichTextEditor et_new_content;
    /**
     * Read once from shared preferences in initView; token and username go with the final submit
     * in save.
     */
    private String user_id, username, token;
    private ImageView back_btn;
    /**
     * Absolute path of the file the camera app writes to; set in takePhoto and decoded when
     * request 2 returns.
     */
    private String photoPath;
    /**
     * Detail HTML produced by getEditData, refreshed each time save runs.
     */
    private String richEdit="";
    /**
     * Slot key set by onClick just before a picture dialog opens; onActivityResult reads it, so an
     * image always lands in the slot most recently tapped.
     */
    private String type;
    // 拍摄照片文件路径
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mms";
    /**
     * Replaced in takePhoto by temp.jpg inside this directory, which is the file handed to the
     * camera app.
     */
    private File photo_file = new File(path);
    /**
     * Bottom popup listing the two code types; the user's choice is reported to goodTypeback.
     */
    private TypePopupWindow goodCodePop;
    // 商品编码类型：系统生成、自生成
    private List<String> goodcodeType = new ArrayList<>();
    private boolean isTypeSelected = false;// 判断是否选择过商品编码
    /**
     * Accumulates uploaded picture and video URLs as they arrive and the form fields at save time;
     * one instance lives for the whole screen.
     */
    private goodUploadBean goodUploadBean;
    /**
     * A single dialog reused by every insertImagesSync call, shown while an uploaded image is
     * being placed into the editor.
     */
    private ProgressDialog insertDialog;
    /**
     * Handle of the most recent editor-insert subscription, replaced on each insertImagesSync
     * call.
     */
    private Subscription subsInsert;

    /**
     * Order matters: the activity is registered with AppManager before views are bound, and
     * initView must run before initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intiLayout();
        // Registering here lets the session-expiry branch in save close this screen through
        // AppManager.AppExit.
        AppManager.getAppManager().addActivity(this);

        initView();
        initData();
    }

    /**
     * Layout resource for this screen; the root view inside it, goods_upload, anchors the
     * code-type popup.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_goodupload;
    }

    /**
     * Reads stored credentials, binds every view and routes its clicks to onClick, builds the
     * code-type popup and the insert dialog, creates the empty bean and finally requests a server
     * code.
     */
    @Override
    public void initView() {
        // All three come from the same preference file; save and the upload APIs use them as read
        // here and never reread them.
        user_id= SharePreferenceUtil.obtainSharePreference("dormenex","user_id");
        username = SharePreferenceUtil.obtainSharePreference("dormenex","user_name");
        token = SharePreferenceUtil.obtainSharePreference("dormenex","token");

        // Reset so a freshly opened screen counts as having no code type chosen; goodTypeback sets
        // it once a choice is made.
        isTypeSelected = false;
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("上传产品");
        back_btn.setOnClickListener(this);
        gd_type_rl = (RelativeLayout) findViewById(R.id.gd_type_rl);
        gd_type_rl.setOnClickListener(this);
        gd_video_rl = (RelativeLayout) findViewById(R.id.gd_video_rl);
        gd_video_rl.setOnClickListener(this);
        gd_install_img_rl = (RelativeLayout) findViewById(R.id.gd_install_img_rl);
        gd_install_img_rl.setOnClickListener(this);

        gd_type_tv = (TextView) findViewById(R.id.gd_type_tv);
        gd_video_iv = (TextView) findViewById(R.id.gd_video_iv);
        gd_code_iv = (EditText) findViewById(R.id.gd_code_iv);
        gd_name_iv = (EditText) findViewById(R.id.gd_name_iv);
        gd_spec_iv = (EditText) findViewById(R.id.gd_spec_iv);
        gd_color_iv = (EditText) findViewById(R.id.gd_color_iv);
        gd_original_cost_iv = (EditText) findViewById(R.id.gd_original_cost_iv);
        gd_current_price_iv = (EditText) findViewById(R.id.gd_current_price_iv);
        gd_discribe_iv = (EditText) findViewById(R.id.gd_discribe_iv);
        gd_goodsstatus_iv = (EditText) findViewById(R.id.gd_goodsstatus_iv);

        gd_main_img_iv =(ImageView) findViewById(R.id.gd_main_img_iv);
        // Every picture slot shares this activity as listener; onClick tells them apart by view
        // id.
        gd_main_img_iv.setOnClickListener(this);
        gd_img1_iv =(ImageView) findViewById(R.id.gd_img1_iv);
        gd_img1_iv.setOnClickListener(this);
        gd_img2_iv =(ImageView) findViewById(R.id.gd_img2_iv);
        gd_img2_iv.setOnClickListener(this);
        gd_img3_iv =(ImageView) findViewById(R.id.gd_img3_iv);
        gd_img3_iv.setOnClickListener(this);
        gd_img4_iv =(ImageView) findViewById(R.id.gd_img4_iv);
        gd_img4_iv.setOnClickListener(this);
        gd_img5_iv =(ImageView) findViewById(R.id.gd_img5_iv);
        gd_img5_iv.setOnClickListener(this);
        gd_img6_iv =(ImageView) findViewById(R.id.gd_img6_iv);
        gd_img6_iv.setOnClickListener(this);
        gd_img7_iv =(ImageView) findViewById(R.id.gd_img7_iv);
        gd_img7_iv.setOnClickListener(this);
        gd_img8_iv =(ImageView) findViewById(R.id.gd_img8_iv);
        gd_img8_iv.setOnClickListener(this);


        btn_new_goods_save = (Button) findViewById(R.id.btn_new_goods_save);
        btn_new_goods_save.setOnClickListener(this);

        et_new_content = (RichTextEditor) findViewById(R.id.et_new_content);
        // 初始化商品编码类型
        goodcodeType.add("系统生成");
        goodcodeType.add("自生成");
        // 实例化商品编码Pop
        goodCodePop = new TypePopupWindow(this,goodcodeType,goodTypeback);
        et_new_content.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {

            }
        });
        et_new_content.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {

            }
        });
        // Built once here and only shown and dismissed later, so touching outside it cannot close
        // it while an insert is pending.
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        // The bean must exist before any upload finishes, since upLoadPhoto and UploadVideo write
        // URLs into it.
        goodUploadBean = new goodUploadBean();

        // Fetched at start so the code field already holds a locked server code before the user
        // opens the type popup.
        GetBianma();
    }

    /**
     * Intentionally empty: all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Dispatches by view id. Each picture slot sets `type` and opens the same two-item chooser;
     * the video row, save button and back button act directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.gd_type_rl:// 选择商户编码类型
                // Shown at the bottom of the root layout; the window is dimmed to half opacity and
                // the dismiss listener restores it when the popup closes.
                goodCodePop.showAtLocation((View) findViewById(R.id.goods_upload), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                BackgroudAlpha(0.5f);
                goodCodePop.setOnDismissListener(new popupwindowdismisslistener());
                break;
            case R.id.gd_main_img_iv:
                // main_img becomes slot 1 in onActivityResult.
                type = "main_img";
                // Item index 0 starts the camera, 1 opens the image picker; the chooser stores
                // nothing else, so `type` is the only link to the slot.
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img1_iv:
                // img1 becomes slot 2; each imgN slot maps to N+1, up to img8 as slot 9.
                type = "img1";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img2_iv:
                type = "img2";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img3_iv:
                type = "img3";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img4_iv:
                // img4 becomes slot 5 once the picture returns.
                type = "img4";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img5_iv:
                type = "img5";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img6_iv:
                type = "img6";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img7_iv:
                // img7 becomes slot 8 once the picture returns.
                type = "img7";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_img8_iv:
                type = "img8";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;

            case R.id.gd_install_img_rl:
                // install_img becomes slot 10, whose uploaded URL is inserted into the rich-text
                // editor instead of a fixed image view.
                type = "install_img";
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {// which 是被点击元素的下标
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:// 拍照
                                        takePhoto();
                                        break;

                                    case 1:// 从相册选择
                                        getPhotoFromAlbum();
                                        break;

                                    default:

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.gd_video_rl:
                // Opens any openable video via the system content picker; request code 1 routes
                // the result to the video branch of onActivityResult.
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_new_goods_save:
                // All validation and the network submit happen inside save.
                save();
                break;
            case R.id.back_btn:
                // Leaves without saving; uploads already made stay on the server only.
                finish();
                break;
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns the value from the first row;
     * managedQuery ties the cursor's lifetime to this activity.
     */
    private String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);

    }
    /**
     * Branches on the request code: 1 is a picked video, 2 a camera capture into photoPath, 3 a
     * picked image. Cases 2 and 3 reduce the picture to a 300×300 thumbnail and choose the upload
     * slot from `type`.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //视频
        if (requestCode == 1) {
            // Returning without data means no video was chosen, so nothing is uploaded.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // UriUtils converts the content URI into a file path, because VideoUpload takes a
            // File.
            String path = UriUtils.getPath(this, uri);
            File file = new File(path);
            UploadVideo(file);
        }
        // 拍照上传图片
        if (requestCode == 2) {
            // Decodes the capture and crops it to a centred 300×300 thumbnail; a 3000×2000 photo
            // is scaled so its short side is 300 and then the middle 300 pixels of the long side
            // are kept. A cancelled capture leaves temp.jpg empty, decodeFile yields null, and the
            // thumbnail is null too.
            Bitmap bm = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(photoPath), 300, 300);
            if( bm  == null ){
                return;
            }
            // Slot key to slot number: main_img is 1, imgN is N+1, install_img is 10. For example,
            // img3 uploads as slot 4 and fills gd_img3_iv. GetBFile turns the thumbnail into the
            // File sent to the server.
            if (type.equals("main_img")){
                upLoadPhoto(Imageutils.GetBFile(bm),1,bm);
            }
            if (type.equals("img1")){
                upLoadPhoto(Imageutils.GetBFile(bm),2,bm);
            }
            if (type.equals("img2")){
                upLoadPhoto(Imageutils.GetBFile(bm),3,bm);
            }
            if (type.equals("img3")){
                upLoadPhoto(Imageutils.GetBFile(bm),4,bm);
            }
            if (type.equals("img4")){
                upLoadPhoto(Imageutils.GetBFile(bm),5,bm);
            }
            if (type.equals("img5")){
                upLoadPhoto(Imageutils.GetBFile(bm),6,bm);
            }
            if (type.equals("img6")){
                upLoadPhoto(Imageutils.GetBFile(bm),7,bm);
            }
            if (type.equals("img7")){
                upLoadPhoto(Imageutils.GetBFile(bm),8,bm);
            }
            if (type.equals("img8")){
                upLoadPhoto(Imageutils.GetBFile(bm),9,bm);
            }
            if (type.equals("install_img")){
                upLoadPhoto(Imageutils.GetBFile(bm),10,bm);
            }
        }
        // 相册上传图片
        if (requestCode == 3) {
            // A picker closed without a choice returns no data, so nothing is uploaded.
            if (data != null) {
                Uri uri = data.getData();
                // Decodes the chosen image through Imageutils so it can be cropped the same way as
                // a camera capture.
                Bitmap bm = Imageutils.uri2bitmap(this, uri);
                // extractThumbnail returns null for a null source, so the check below also covers
                // an image that could not be decoded.
                bm = ThumbnailUtils.extractThumbnail(bm, 300, 300);
                if( bm  != null ){
                    // Same slot mapping as the camera branch: main_img 1, imgN as N+1, install_img
                    // 10.
                    if (type.equals("main_img")){
                        upLoadPhoto(Imageutils.GetBFile(bm),1,bm);
                    }
                    if (type.equals("img1")){
                        upLoadPhoto(Imageutils.GetBFile(bm),2,bm);
                    }
                    if (type.equals("img2")){
                        upLoadPhoto(Imageutils.GetBFile(bm),3,bm);
                    }
                    if (type.equals("img3")){
                        upLoadPhoto(Imageutils.GetBFile(bm),4,bm);
                    }
                    if (type.equals("img4")){
                        upLoadPhoto(Imageutils.GetBFile(bm),5,bm);
                    }
                    if (type.equals("img5")){
                        upLoadPhoto(Imageutils.GetBFile(bm),6,bm);
                    }
                    if (type.equals("img6")){
                        upLoadPhoto(Imageutils.GetBFile(bm),7,bm);
                    }
                    if (type.equals("img7")){
                        upLoadPhoto(Imageutils.GetBFile(bm),8,bm);
                    }
                    if (type.equals("img8")){
                        upLoadPhoto(Imageutils.GetBFile(bm),9,bm);
                    }
                    if (type.equals("install_img")){
                        upLoadPhoto(Imageutils.GetBFile(bm),10,bm);
                    }
                }
            }
        }
    }

    /**
     * 照相获取图片
     */
    public void takePhoto() {
        // Prepares an empty temp.jpg in the mms directory and asks the camera app to write its
        // picture there. The same file name is reused for every capture, so each capture replaces
        // the previous one on disk.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(path);
        // mkdir creates only the last directory level, directly under the external storage root.
        if (!file.exists()) {
            file.mkdir();
        }
        photo_file = new File(file, "temp.jpg");
        try {
            // Deleting and recreating gives an empty file, so a cancelled capture decodes as null
            // instead of reusing the previous photo.
            if (photo_file.exists()) {
                photo_file.delete();
            }
            photo_file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same location as photo_file; onActivityResult decodes from this string rather than from
        // the File.
        photoPath = path + "/temp.jpg";

        Uri data;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            data = FileProvider.getUriForFile(this, "com.dormenex.util.fileprovider", photo_file);
        } else {
            data = Uri.fromFile(photo_file);
        }
        if (photo_file != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, data);
            // Request code 2 routes the result to the camera branch of onActivityResult.
            startActivityForResult(captureIntent, 2);
        }
    }


    /**
     * Opens the system picker for any image; request code 3 routes the chosen URI to the album
     * branch of onActivityResult.
     */
    public void getPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }
    /**
     * Undoes the 0.5 dim applied in onClick, restoring full opacity whenever the code-type popup
     * closes, including when goodTypeback dismisses it.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }
    /**
     * 设置背景透明度
     * @param alpha 窗口透明度
     */
    private void BackgroudAlpha(float alpha){
        // Alpha acts on the whole activity window: 1 is fully opaque and 0.5 half transparent.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        // Changing the attributes object alone has no effect until it is set back on the window.
        getWindow().setAttributes(l);
    }
    /**
     * Handles a code-type choice: shows the label, then either fetches a fresh server code, which
     * locks the field, or clears and unlocks the field for the user to type. The popup is closed
     * last, which fires the dismiss listener that restores window opacity.
     */
    TypePopupWindow.typeBack goodTypeback = new TypePopupWindow.typeBack(){
        @Override
        public void typeBack(String goods) {
            gd_type_tv.setText(goods);
            isTypeSelected = true;
            // Exact comparison with the labels added in initView; any other string changes only
            // the label and the flag.
            if (goods.equals("系统生成")){
                GetBianma();
            }
            if (goods.equals("自生成")){
                gd_code_iv.setEnabled(true);
                gd_code_iv.setText("");
            }
            goodCodePop.dismiss();
        }
    };
    /**
     * Asks API.HuiyuaBianma for a code. On code "1" the code fills the field and the field is
     * locked; on any other code the server message is shown and the field keeps its previous
     * content, as it also does on a network failure.
     */
    private void GetBianma(){
        API.HuiyuaBianma(new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")){
                    gd_code_iv.setText(data.getData());
                    // Locked so a server-issued code cannot be edited; only the self-generated
                    // choice in goodTypeback unlocks it again.
                    gd_code_iv.setEnabled(false);
                }else {
                    ToastUtil.showToast(GooduploadActivity.this,data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    /**
     * 上传图片
     * @param img 待上传的图片文件
     * @param imgtype 图片位置
     */
    public void upLoadPhoto(File img, final int imgtype, final Bitmap bm){
        // Each call owns its progress dialog, and every callback branch dismisses it. On server
        // code "1" the slot number picks the view, URL field and bean setter to update; any other
        // outcome leaves the slot exactly as it was.
        final ProgressDialog progressDialog = new ProgressDialog(GooduploadActivity.this);
        progressDialog.show();
        API.ImgUpload(img, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if(data.getCode().equals("1")){
                    // Slot numbers come from onActivityResult: 1 is the main picture, 2 to 9 the
                    // eight extra slots, 10 the editor insert.
                    switch (imgtype){
                        case 1:
                            gd_main_img_iv.setImageBitmap(bm);
                            // The URL is kept both in the field, which save checks, and in the
                            // bean, which save sends.
                            main_img_url = data.getData();
                            goodUploadBean.setShop_pic(main_img_url);
                            break;
                        case 2:
                            gd_img1_iv.setImageBitmap(bm);
                            img_url1 = data.getData();
                            goodUploadBean.setPicone(img_url1);
                            break;
                        case 3:
                            gd_img2_iv.setImageBitmap(bm);
                            img_url2 = data.getData();
                            goodUploadBean.setPictwo(img_url2);
                            break;
                        case 4:
                            gd_img3_iv.setImageBitmap(bm);
                            img_url3 = data.getData();
                            goodUploadBean.setPicthree(img_url3);
                            break;
                        case 5:
                            gd_img4_iv.setImageBitmap(bm);
                            img_url4 = data.getData();
                            goodUploadBean.setPicfour(img_url4);
                            break;
                        case 6:
                            gd_img5_iv.setImageBitmap(bm);
                            img_url5 = data.getData();
                            goodUploadBean.setPicfive(img_url5);
                            break;
                        case 7:
                            gd_img6_iv.setImageBitmap(bm);
                            img_url6 = data.getData();
                            goodUploadBean.setPicsix(img_url6);
                            break;
                        case 8:
                            gd_img7_iv.setImageBitmap(bm);
                            img_url7 = data.getData();
                            goodUploadBean.setPicseven(img_url7);
                            break;
                        case 9:
                            gd_img8_iv.setImageBitmap(bm);
                            img_url8 = data.getData();
                            goodUploadBean.setPicnine(img_url8);
                            break;
                        case 10:
                            // No thumbnail is shown for slot 10; the returned URL becomes an image
                            // block in the editor instead.
                            insertImagesSync(data.getData());
                            break;
                    }
                   // Dismissed only after the slot is updated, so the dialog covers the whole
                   // upload-and-apply step.
                   if (progressDialog.isShowing()){
                       progressDialog.dismiss();
                   }
                }else {
                    // A non-"1" code shows the server message; an earlier successful upload to the
                    // same slot keeps its URL.
                    ToastUtil.showToast(GooduploadActivity.this,data.getMessage());
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Shows insertDialog, then emits the URL through a one-shot Observable. The create block runs
     * on an io thread and measures the editor, while observeOn moves onNext, onCompleted and
     * onError to the main thread, where the image is inserted and the dialog dismissed with a
     * success or failure toast.
     */
    private void insertImagesSync(final String url) {
        insertDialog.show();

        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                try {
                    // measure(0,0) uses an UNSPECIFIED spec, giving the editor a measured width
                    // that onNext then reads when sizing the image.
                    et_new_content.measure(0,0);
                    subscriber.onNext(url);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtil.showToast(GooduploadActivity.this,"图片插入成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtil.showToast(GooduploadActivity.this,"图片插入失败:"+e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // The image is inserted at the editor's measured width, so it spans the
                        // editor's content width.
                        et_new_content.insertImage(imagePath, et_new_content.getMeasuredWidth());
                    }
                });

    }
    /**
     * 生成包含图片路径和内容的文本
     * @return 拼接后的HTML文本
     */
    private String getEditData() {
        // Walks the editor's blocks in order, appending text blocks as-is and image blocks as a
        // 790px-wide img paragraph. For example text "Hi", image u, text "Bye" produces Hi<p><img
        // width="790px" src="u"/></p>Bye, and a block with neither text nor image adds nothing.
        List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if(itemData.imagePath != null){
                content.append("<p><img width=\"790px\" src=\"").append(itemData.imagePath).append("\"/></p>");
            }
        }
        return content.toString();
    }
    /**
     * 上传视频
     * @param file 待上传的视频文件
     */
    private void UploadVideo(File file){
        // Same pattern as upLoadPhoto with its own dialog. On code "1" the returned URL is shown
        // in gd_video_iv and stored in the bean; save never checks it, so the video is optional.
        final ProgressDialog progressDialog = new ProgressDialog(GooduploadActivity.this);
        progressDialog.show();
        API.VideoUpload(file, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")){
                    gd_video_iv.setText(data.getData());
                    goodUploadBean.setVideo(data.getData());
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }else {
                    ToastUtil.showToast(GooduploadActivity.this,data.getMessage());
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Checks fields in a fixed order and shows a toast for the first one that fails: code, name,
     * spec, colour, original price, current price, goods status, main picture, then the first
     * three extra slots. Description, video, slots four to eight and the editor body are not
     * required.
     */
    private void save(){
        richEdit = getEditData();
        if (gd_code_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品编码");
        }else if (gd_name_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品名称");
        }else if (gd_spec_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品规格");
        }else if (gd_color_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入颜色");
        }else if (gd_original_cost_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品原价");
        }else if (gd_current_price_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品现价");
        }else if (gd_goodsstatus_iv.getText().toString().isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入物品状态");
        }else if (main_img_url.isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请输入商品主图片");
        }else if (img_url1.isEmpty()||img_url2.isEmpty()||img_url3.isEmpty()){
            ToastUtil.showToast(GooduploadActivity.this,"请上传至少三张图片");
        }else {
            richEdit = getEditData();
            // The code type is always sent as "2", whichever type was picked in the popup.
            goodUploadBean.setBianmatype("2");
            goodUploadBean.setBianma(gd_code_iv.getText().toString());
            goodUploadBean.setName(gd_name_iv.getText().toString());
            goodUploadBean.setHyguige(gd_spec_iv.getText().toString());
            goodUploadBean.setHyyanse(gd_color_iv.getText().toString());
            // Prices are sent as the raw entered text, with no numeric parsing on this screen.
            goodUploadBean.setYuanjia(gd_original_cost_iv.getText().toString());
            goodUploadBean.setXianjia(gd_current_price_iv.getText().toString());
            goodUploadBean.setMiaoshu(gd_discribe_iv.getText().toString());
            goodUploadBean.setGoodsstatus(gd_goodsstatus_iv.getText().toString());
            goodUploadBean.setXiangqing(richEdit);
            // Sent with the token and user name read in initView; every field was written to the
            // bean just above.
            API.HuiyuaShangChuan(token, username, goodUploadBean, new CommonCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    // Code "1" closes the screen. Codes 37 and 38 show the message, wipe the
                    // stored preferences including the token, and exit through AppManager. Any
                    // other code only shows the message, and a network failure leaves the form
                    // filled for another attempt.
                    if (data.getCode().equals("1")) {
                        finish();
                    }else if (data.getCode().equals("37")||data.getCode().equals("38")) {
                        ToastUtil.showToast(getApplicationContext(),data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }
                    else {
                        ToastUtil.showToast(GooduploadActivity.this,data.getMessage());
                    }
                }

                @Override
                public void onFailure(String error_code, String error_message) {
                    ToastUtil.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
                }
            });
        }
    }
}
