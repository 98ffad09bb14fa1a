package app.bridge;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Key/value store kept as one file a key in the app's files folder, so values last between starts.
 */
public final class MultiWrapper {
    public final File folder;

    public MultiWrapper(Context context) {
        this.folder = new File(context.getFilesDir(), "multiwrapper");
        folder.mkdirs();
    }

    public final void saveToFile(String value, String key) {
        try {
            Files.write(new File(folder, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // An absent or unreadable key reads as the empty string.
    public final String readFromFile(String key) {
        try {
            return new String(Files.readAllBytes(new File(folder, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public final boolean fileExists(String key) {
        return new File(folder, key).exists();
    }
}
