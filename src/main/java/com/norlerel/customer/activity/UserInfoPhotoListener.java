/*
 * Handles the avatar popup's buttons. It closes the popup first, then launches either the gallery
 * picker or the camera. Each launch uses its own request code, so the activity's onActivityResult
 * can tell the two results apart.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.ImageFileUtil;
import com.norlerel.customer.tools.Logger;

import java.io.File;

class UserInfoPhotoListener implements View.OnClickListener{

    final UserInfoActivity activity;

    UserInfoPhotoListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed on every click, including ids that match no case.
        activity.avatarPopup.dismiss();

        switch (v.getId()){
            case R.id.pickPhotoBtn:
                Logger.log("相册选择照片");
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(pickIntent, UserInfoActivity.REQUEST_GALLERY);
                break;
            case R.id.takePhotoBtn:
                Logger.log("去拍照");
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#AA0000"));
                // A 1000×1000 ARGB_8888 bitmap takes about 4 MB (1000*1000*4 bytes). The
                // ColorDrawable then fills it with one solid colour.
                Bitmap outBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                Canvas outCanvas = new Canvas(outBitmap);
                colorDrawable.draw(outCanvas);
                activity.cameraImageUri = Uri.fromFile( new File(ImageFileUtil.saveBitmap(activity, UserInfoActivity.AVATAR_FILE_NAME,outBitmap)));
                Logger.log(activity.cameraImageUri.toString());
                // The camera writes its photo to this URI, replacing the placeholder saved just
                // above.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
                activity.startActivityForResult(openCameraIntent, UserInfoActivity.REQUEST_CAMERA);
                break;
            default:
                break;
        }
    }
}
