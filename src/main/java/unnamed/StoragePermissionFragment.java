package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wh.yuyabo.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The mine tab's order-code dialog (MineEventCollector shows it for ShowOrderCode with the
 * arguments code, user_id and store_id): the code as a QR image; saving it to the gallery asks
 * for the storage permission first where one is needed (the answer comes back through
 * MultiCallbackAdapter kind 24).
 */
public final class StoragePermissionFragment extends DialogFragment {
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallbackAdapter(this, 24));
    public Bitmap codeBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_mine_order_code, container, false);
        Bundle args = requireArguments();
        // The code carries the category and the user and store it was made for.
        String content = "code=" + args.getString("code") + "&user_id=" + args.getLong("user_id")
                + "&store_id=" + (args.getString("store_id") != null ? args.getString("store_id") : "");
        codeBitmap = encode(content, getResources().getDimensionPixelSize(R.dimen.user_mine_order_code_size));
        ((ImageView) view.findViewById(R.id.user_mine_order_code_image)).setImageBitmap(codeBitmap);
        view.findViewById(R.id.user_mine_order_code_save).setOnClickListener(v -> {
            // As on the scale report: only before Android 10 does the gallery write need the
            // storage permission; the launcher's answer goes on with the save.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                onSaveSuccess();
            }
        });
        view.findViewById(R.id.user_mine_order_code_close).setOnClickListener(new ClickHandler3(this, 26));
        return view;
    }

    /** Storage permission granted: the code image goes into the gallery. */
    public final void onSaveSuccess() {
        Context context = getContext();
        if (context == null || codeBitmap == null) {
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        codeBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        WebFileOperationResult result = WebImageSaver.saveImage(context, "order_code_" + System.currentTimeMillis() + ".png",
                new ByteArrayInputStream(png.toByteArray()), "image/png");
        ToastHelper.show(context, result.success ? R.string.user_mine_order_code_saved : R.string.user_mine_order_code_save_failed,
                StatusLevel.INFO);
    }

    private static Bitmap encode(String content, int size) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
