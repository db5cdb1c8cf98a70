package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wh.yuyabo.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The mine page's order code dialog ("UserMineOrderCodeDialog"): the QR code of a pickup, duration
 * or welfare code for the user and store its arguments name (code, user_id, store_id). It closes
 * through ClickHandler3 kind 26 and saves the code to the gallery, asking for the storage
 * permission first where Android needs it (MultiCallbackAdapter kind 24 handles the answer).
 */
public final class StoragePermissionFragment extends DialogFragment {
    public Bitmap codeBitmap;
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallbackAdapter(this, 24));

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_user_mine_order_code, container, false);
        TextView title = ViewBindings.findChildViewById(root, R.id.user_order_code_title);
        ImageView image = ViewBindings.findChildViewById(root, R.id.user_order_code_image);
        TextView store = ViewBindings.findChildViewById(root, R.id.user_order_code_store);
        View save = ViewBindings.findChildViewById(root, R.id.user_order_code_save);
        View close = ViewBindings.findChildViewById(root, R.id.user_order_code_close);
        Bundle args = requireArguments();
        RewardCategory category = RewardCategory.valueOf(args.getString("code"));
        long userId = args.getLong("user_id");
        String storeId = args.getString("store_id");
        title.setText(category == RewardCategory.PICKUP ? R.string.user_mine_order_code_title_pickup
                : category == RewardCategory.DURATION ? R.string.user_mine_order_code_title_duration
                : R.string.user_mine_order_code_title_welfare);
        store.setText(getString(R.string.user_mine_order_code_store, storeId == null ? "" : storeId));
        // The code carries the category's code and the ids under the names the dialog's arguments use.
        String content = "code=" + category.code + "&user_id=" + userId + (storeId == null ? "" : "&store_id=" + storeId);
        codeBitmap = encode(content, 512);
        image.setImageBitmap(codeBitmap);
        close.setOnClickListener(new ClickHandler3(this, 26));
        save.setOnClickListener(view -> {
            // Before Android 10 the gallery write needs the storage permission; its answer goes on
            // with the save.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                onSaveSuccess();
            }
        });
        return (LinearLayout) root;
    }

    /** Writes the shown code into the gallery and tells the user how it went. */
    public final void onSaveSuccess() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        codeBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        WebFileOperationResult result = WebImageSaver.saveImage(requireContext(), "order_code_" + System.currentTimeMillis() + ".png",
                new ByteArrayInputStream(bytes.toByteArray()), "image/png");
        ToastHelper.show(requireContext(), result.success ? R.string.user_mine_order_code_save_success : R.string.user_mine_order_code_save_failed, StatusLevel.INFO);
    }

    private static Bitmap encode(String content, int size) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
