/*
 * Shows a zoomable PhotoView whose image comes through Fresco, driven by a DraweeHolder rather
 * than a drawee view. loadImage builds one image request, starts a decoded fetch whose DataSource
 * goes to PhotoLoadListener, and puts a new controller for the same request into the holder. The
 * holder follows the view's attach and detach calls, so its controller is attached only while the
 * view is in a window.
 */
package com.norlerel.customer.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable photo loaded through Fresco: the loaded bitmap is handed to the PhotoView by
 * PhotoLoadListener.
 */
public class MyPhotoView extends PhotoView {
    /**
     * Created once with a default hierarchy; each loadImage call replaces only its controller.
     */
    private final DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources()).build(), context);
    }

    /**
     * resizeOptions asks the pipeline to decode the image scaled down toward that size, which
     * limits the memory a large photo takes.
     */
    public void loadImage(String url, ResizeOptions resizeOptions) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(resizeOptions)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        // Passing the holder's current controller as the old one lets Fresco reuse it instead of
        // building a new one on each call.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeHolder.getController())
                .setControllerListener(new PhotoLoadListener(this, dataSource))
                .build();
        draweeHolder.setController(controller);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The holder is detached before super, the reverse of the attach order above.
        draweeHolder.onDetach();
        super.onDetachedFromWindow();
    }
}
