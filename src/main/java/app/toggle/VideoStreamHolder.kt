package app.toggle

import android.view.View
import app.video.VideoRendererListener
import com.azure.android.communication.calling.CreateViewOptions
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.ScalingMode
import com.azure.android.communication.calling.VideoStreamRenderer

/**
 * The video-renderer role of ToggleStore: first is the renderer, second the local stream, third
 * the remote stream and fourth the view the renderer made.
 */
public class VideoStreamHolder {
    @JvmField
    public var first: Any? = null

    @JvmField
    public var second: Any? = null

    @JvmField
    public var third: Any? = null

    @JvmField
    public var fourth: Any? = null

    /**
     * first must stay the renderer and third the remote stream, or null for a local stream,
     * because the casts below rely on it.
     */
    public constructor(renderer: VideoStreamRenderer, localStream: LocalVideoStream?, remoteStream: RemoteVideoStream?) {
        first = renderer
        second = localStream
        third = remoteStream
        renderer.addRendererListener(VideoRendererListener(this))
        val view: View = (first as VideoStreamRenderer).createView(CreateViewOptions(ScalingMode.CROP))
        fourth = view
        val remote = third as RemoteVideoStream?
        // The view is tagged with the remote stream id, or 0 for a local stream.
        view.tag = Integer.valueOf(remote?.id ?: 0)
    }
}
