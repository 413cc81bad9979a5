/*
 * Lists attached files and lets the user open one whose content is held as Base64. Tapping a row's
 * download icon resolves the row position and calls openFile. Once write-storage permission is
 * granted, openFile decodes the content into the public Downloads folder under the file's name
 * plus the extension for its MIME type. It then asks another app to view the file through a
 * FileProvider URI. Without permission it requests it on API 23 and later and writes nothing, so
 * the user has to tap again.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.File;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FilesListAdapter extends RecyclerView.Adapter<FilesListAdapter.FileViewHolder> {


    private List<File> files;
    /**
     * Used for the permission check, the permission request and starting the viewer.
     */
    private Activity activity;

    public FilesListAdapter(List<File> files, Activity activity) {
        this.files = files;
        this.activity = activity;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        holder.setFileOpener(() -> {
            // The position is read at click time rather than captured at creation, because the
            // holder is recycled across rows. NO_POSITION covers a holder whose row was removed or
            // is not yet laid out.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                openFile(files.get(position));
            }
        });

        return holder;
    }

    private void openFile(File file) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The extension is derived from the MIME type; for example, application/pdf gives pdf,
            // so the file is saved as name.pdf.
            String extension = mimeTypeMap.getExtensionFromMimeType(file.getMimeType());

            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath();
            try {
                java.io.File f = new java.io.File(path + "/" + file.getName() + "." + extension);
                // The name comes from the file model, so a name containing ".." or separators
                // could point outside Downloads. The canonical-path check stops the write in that
                // case.
                if (!isInsideFolder(new java.io.File(path), f)) {
                    return;
                }
                // Base64.DEFAULT decodes standard Base64 and tolerates line breaks. Malformed
                // input throws IllegalArgumentException, which neither catch below handles.
                byte[] data = Base64.decode(file.getFileBase64(), Base64.DEFAULT);
                // Passing false opens the file without append, so an existing file with the same
                // name is overwritten.
                FileOutputStream out = new FileOutputStream(f, false);
                out.write(data);
                out.flush();
                out.close();


                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a FileProvider declared for the app, and its paths
                    // must cover the Downloads folder. Otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(activity, "com.cynolia.dkrotracking.fileprovider", f);
                    intent.setDataAndType(contentUri, file.getMimeType());
                    // Grants the receiving app read access to the content URI for this intent
                    // only.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                }catch(ActivityNotFoundException ex){
                    // Reached when no installed app can view this MIME type; the written file
                    // stays in Downloads.
                    return;
                }

            } catch (FileNotFoundException e) {
                // Write errors are only logged, and the user sees no message.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Activity.requestPermissions exists only from API 23, so on older versions nothing is
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The result arrives in the activity's onRequestPermissionsResult with this
                // request code. The adapter itself does not retry the open.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        41253678);
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test.
     */
    private static boolean isInsideFolder(java.io.File folder, java.io.File target) throws IOException {
        String base = folder.getCanonicalPath();
        String child = target.getCanonicalPath();
        // Appending the separator keeps a sibling from passing as inside. For example, base
        // /sdcard/Download becomes /sdcard/Download/, which /sdcard/Download2/x does not start
        // with.
        return child.startsWith(base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fileName)
        TextView fileName;

        @BindView(R.id.downloadImage)
        ImageView downloadImage;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setFileOpener(Runnable openFileRunnable) {
            downloadImage.setOnClickListener((view) -> openFileRunnable.run());
        }

        public void bind(File file) {
            fileName.setText(file.getDisplayName());
            // The download icon appears only when content is present, so openFile is reached only
            // for files that have Base64 data.
            if (file.getFileBase64() != null) {
                downloadImage.setVisibility(View.VISIBLE);
            } else {
                downloadImage.setVisibility(View.GONE);
            }
        }
    }
}
