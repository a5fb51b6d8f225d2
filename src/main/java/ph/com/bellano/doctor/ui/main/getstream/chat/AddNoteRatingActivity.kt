package ph.com.bellano.doctor.ui.main.getstream.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity

/**
 * Shown when a chat consultation ends: hands on to the clinical note of the appointment ("key:id"),
 * where the doctor adds the note.
 */
class AddNoteRatingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(ClinicalNoteActivity.createIntent(this, intent.getStringExtra("key:id") ?: ""))
        finish()
    }
}
