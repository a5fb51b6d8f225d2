/*
 * Chooses a drawable id for a file's MIME type. A null type returns the generic file icon at once;
 * any other type is logged at debug level, looked up as an exact key in a per-instance table, and,
 * when absent, passed through two StringsKt.d checks against audio and then video before falling
 * back to the generic file icon.
 */
package ui.common;

import android.util.Log;

import io.getstream.chat.android.ui.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.stdlib.text.StringsKt;

public final class MimeTypeIconProvider {
    /**
     * Keys match by exact, case-sensitive string equality, and several keys share an icon:
     * video/mov, quicktime, video/quicktime and mp4 all give the mov icon, while video/mp4 gives
     * the mp4 icon and audio/mp4 the mp3 icon.
     */
    public final Map<String, Integer> mimeIcons =
            MapsKt.mapOf(TuplesKt.to("application/pdf", R.drawable.stream_ui_ic_file_pdf), TuplesKt.to("text/comma-separated-values", R.drawable.stream_ui_ic_file_csv), TuplesKt.to("application/tar", R.drawable.stream_ui_ic_file_tar), TuplesKt.to("application/zip", R.drawable.stream_ui_ic_file_zip), TuplesKt.to("application/vnd.rar", R.drawable.stream_ui_ic_file_rar), TuplesKt.to("application/x-7z-compressed", R.drawable.stream_ui_ic_file_7z), TuplesKt.to("application/msword", R.drawable.stream_ui_ic_file_doc), TuplesKt.to("application/vnd.openxmlformats-officedocument.wordprocessingml.document", R.drawable.stream_ui_ic_file_docx), TuplesKt.to("text/plain", R.drawable.stream_ui_ic_file_txt), TuplesKt.to("application/rtf", R.drawable.stream_ui_ic_file_rtf), TuplesKt.to("text/html", R.drawable.stream_ui_ic_file_html), TuplesKt.to("text/markdown", R.drawable.stream_ui_ic_file_md), TuplesKt.to("application/vnd.oasis.opendocument.text", R.drawable.stream_ui_ic_file_odt), TuplesKt.to("application/vnd.ms-excel", R.drawable.stream_ui_ic_file_xls), TuplesKt.to("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", R.drawable.stream_ui_ic_file_xlsx), TuplesKt.to("application/vnd.ms-powerpoint", R.drawable.stream_ui_ic_file_ppt),
                    TuplesKt.to("application/vnd.openxmlformats-officedocument.presentationml.presentation", R.drawable.stream_ui_ic_file_pptx), TuplesKt.to("video/mov", R.drawable.stream_ui_ic_file_mov), TuplesKt.to("quicktime", R.drawable.stream_ui_ic_file_mov), TuplesKt.to("video/quicktime", R.drawable.stream_ui_ic_file_mov), TuplesKt.to("mp4", R.drawable.stream_ui_ic_file_mov), TuplesKt.to("video/mp4", R.drawable.stream_ui_ic_file_mp4), TuplesKt.to("audio/mp4", R.drawable.stream_ui_ic_file_mp3), TuplesKt.to("audio/m4a", R.drawable.stream_ui_ic_file_m4a), TuplesKt.to("audio/mp3", R.drawable.stream_ui_ic_file_mp3), TuplesKt.to("audio/aac", R.drawable.stream_ui_ic_file_aac));

    public final int getIconResource(String mimeType) {
        if (mimeType == null) {
            return R.drawable.stream_ui_ic_file;
        }

        String it = mimeType;
        final var result = "MimeTypeIconProvider";
        String mes;
        mes = "mimeType: "+it;
        // The log runs on every non-null call, before the lookup, under the tag
        // MimeTypeIconProvider.
        Log.d(result,mes);

        Integer integer = this.mimeIcons.get(mimeType);
        if (integer != null) {
            return integer.intValue();
        }
        // Unmapped types fall back to generic audio or video icons, else the plain file icon.
        String str = mimeType;
        // A type absent from the table, such as audio/ogg, reaches StringsKt.d with audio first;
        // only when both checks return false does the plain file icon come back.
        return StringsKt.d(str, "audio") ? R.drawable.stream_ui_ic_file_audio_generic : StringsKt.d(str, "video") ? R.drawable.stream_ui_ic_file_video_generic : R.drawable.stream_ui_ic_file;
    }
}
