// Stand-in for AndroidX Activity's PickVisualMediaRequest (androidx.activity 1.6; see ActivityResultContracts).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PickVisualMediaRequest(val mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo) {
    class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder = apply { this.mediaType = mediaType }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest(mediaType)
    }
}
