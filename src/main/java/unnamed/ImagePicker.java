package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * The feedback page's gallery request, run by PictureSelector: type is its mime type (1 images),
 * mode its selection mode (2 multiple), maxCount the most that can be picked.
 */
public final class ImagePicker {
    public final AppCompatActivity activity;
    public ImageEngine engine;
    public int type;
    public int mode;
    public int maxCount;
    public OnQueryFilterListener filter;

    private ImagePicker(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker((AppCompatActivity) activity);
    }

    /** Opens the gallery; the picked media (or a cancel) reach the callback. */
    public void start(MediaPickCallback callback) {
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(type)
                .setImageEngine(engine)
                .setSelectionMode(mode)
                .setMaxSelectNum(maxCount);
        if (filter != null) {
            model.setQueryFilterListener(filter);
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                callback.onPicked(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
