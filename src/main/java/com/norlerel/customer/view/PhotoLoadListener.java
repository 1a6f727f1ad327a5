/*
 * Fresco controller listener that, once the final image is set, pulls the decoded result from a
 * data source and shows it on a MyPhotoView as a plain Bitmap. Only static bitmaps are copied
 * over; other image kinds leave the view unchanged. The data source and the image reference are
 * released when the callback ends.
 */
package com.norlerel.customer.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

class PhotoLoadListener extends BaseControllerListener<ImageInfo> {
    final MyPhotoView photoView;
    final DataSource dataSource;

    PhotoLoadListener(MyPhotoView view, DataSource source) {
        photoView = view;
        dataSource = source;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            imageReference = (CloseableReference<CloseableImage>) dataSource.getResult();
            if (imageReference != null) {
                CloseableImage image = imageReference.get();
                // Animated or other non-static images fail this check and are not shown.
                if (image != null && image instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                    if (bitmap != null) {
                        photoView.setImageBitmap(bitmap);
                    }
                }
            }
        } finally {
            // Placed in finally so both are released even if setImageBitmap throws.
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
        }
    }
}
