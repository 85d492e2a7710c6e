package webview;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Year-in-review screen state: eventLiveData carries each file the page asks to share; the
 * activity shares it through the FileProvider.
 */
public final class YirWebViewModel extends ViewModel {
    public final MutableLiveData<File> eventLiveData = new MutableLiveData<>();

    /**
     * Writes the image that the page hands over (base64, optionally as a data: URL) to
     * dir/images/NAME and posts the file.
     */
    public final void shareImage(File dir, String name, String data) throws IOException {
        int comma = data.indexOf(',');
        String base64 = data.startsWith("data:") && comma >= 0 ? data.substring(comma + 1) : data;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File images = new File(dir, "images");
        if (!images.isDirectory() && !images.mkdirs()) {
            throw new IOException("Cannot create " + images);
        }
        File file = new File(images, new File(name).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        eventLiveData.postValue(file);
    }
}
