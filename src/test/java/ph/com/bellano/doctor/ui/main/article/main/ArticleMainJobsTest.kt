/*
 * Covers the article screens reached from the profile tools: signing the agreement dialog, adding,
 * editing, deleting, searching, and reading why an article was declined. Each test starts from
 * openDoctorSpeak, which opens the tool and returns the article main fragment. openArticle builds
 * on it: it finds a shown row with the given title, taps the row's edit button, and waits until
 * the edit form holds that title. Outcomes are checked against the stub backend's recorded
 * requests and stored user, or against the rows a tab page draws.
 */
package ph.com.bellano.doctor.ui.main.article.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.network.auth.UserPreferences
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragment
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaDialogFragment
import profile.tools.DoctorSpeakTool
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleMainJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun openDoctorSpeak(): ArticleMainFragment {
        driver.openProfileTool(DoctorSpeakTool.DOCTOR_SPEAK.titleResId)
        assertTrue(driver.runUntil { driver.screen() is ArticleMainFragment })
        return driver.screen() as ArticleMainFragment
    }

    /**
     * The walk visits every view depth-first. A RecyclerView is also a ViewGroup, so its rows are
     * both collected and walked into, which also collects the rows of any nested list.
     */
    private fun rows(root: View): List<View> = buildList {
        fun walk(v: View) {
            if (v is RecyclerView) for (i in 0 until v.childCount) add(v.getChildAt(i))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    private fun openArticle(title: String): ArticleEditFragment {
        val main = openDoctorSpeak()
        var row: View? = null
        assertTrue(driver.runUntil {
            // isShown skips rows that are not visible or that sit under a hidden ancestor, so only
            // a title on screen matches.
            row = rows(main.requireView()).firstOrNull { it.isShown && it.findViewById<TextView>(R.id.titleTextView)?.text == title }
            row != null
        })
        assertEquals("Edit", row!!.findViewById<TextView>(R.id.editButton)!!.text.toString())
        row!!.findViewById<View>(R.id.editButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleEditFragment })
        val edit = driver.screen() as ArticleEditFragment
        // This waits until the form has been filled from the article, so callers change loaded
        // values rather than an empty form.
        assertTrue(driver.runUntil { edit.requireView().findViewById<EditText>(R.id.titleEditText)!!.text.toString() == title })
        return edit
    }

    @Test
    fun signTheMoaBeforeDoctorSpeak() {
        // Marking the doctor as not having signed makes the agreement dialog appear when the
        // screen opens.
        driver.backend.setSignedDoctorSpeakMoa(StubBackend.DOCTOR_EMAIL, false)
        val main = openDoctorSpeak()
        var moa: ArticleMoaDialogFragment? = null
        assertTrue(driver.runUntil {
            // Only a dialog whose view has been created counts, because its checkbox and button
            // are read from that view next.
            moa = main.childFragmentManager.fragments.filterIsInstance<ArticleMoaDialogFragment>().firstOrNull { it.view != null }
            moa != null
        })
        assertTrue("Okay" in driver.texts(moa!!.requireView()))
        moa!!.requireView().findViewById<CheckBox>(R.id.agreeCheckBox)!!.isChecked = true
        moa!!.requireView().findViewById<View>(R.id.okayButton)!!.performClick()
        // There are two checks in order: first the backend's stored user, then the locally saved
        // user, which is given the longer 10_000 limit.
        assertTrue(driver.runUntil { driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("\"hasSignedDoctorSpeakMOA\":true") })
        assertTrue(driver.runUntil(10_000) { UserPreferences(driver.app).loadUser().isDoctorSignedArticleMOA })
    }

    @Test
    fun addAnArticle() {
        val main = openDoctorSpeak()
        main.requireView().findViewById<View>(R.id.doctorSpeakAddImageView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleAddFragment })
        val add = driver.screen() as ArticleAddFragment
        add.requireView().findViewById<View>(R.id.bannerLinearLayout)!!.performClick()
        // The banner tap starts a picker activity; the shadow returns that intent so a result can
        // be delivered to it.
        val pick = shadowOf(driver.app).nextStartedActivity
        val banner = File(driver.app.cacheDir, "new-banner.png")
        // A real 8x8 PNG is written to the cache, so the returned file URI points at a readable
        // image.
        banner.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(banner)))
        assertTrue(driver.runUntil { add.selectedFile != null })
        add.requireView().findViewById<EditText>(R.id.titleEditText)!!.setText("Sleep and your heart")
        add.requireView().findViewById<EditText>(R.id.contentEditText)!!.setText("Seven hours a night.")
        val category = add.requireView().findViewById<AutoCompleteTextView>(R.id.categoryTextView)!!
        assertTrue(driver.runUntil { (category.adapter?.count ?: 0) > 0 })
        category.onItemClickListener.onItemClick(null, null, 0, 0) // the first category of the dropdown tapped
        add.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleMainFragment })
        assertTrue(driver.backend.requests("doctor-speak/").any { it.method() == "POST" && it.body().contains("Sleep and your heart") })
    }

    @Test
    fun editAnArticle() {
        val edit = openArticle("Managing stress at work")
        edit.requireView().findViewById<View>(R.id.bannerLinearLayout)!!.performClick()
        val pick = shadowOf(driver.app).nextStartedActivity
        // Only this test checks that the picker is launched with a pick action; the add test uses
        // the intent as it is.
        assertEquals(Intent.ACTION_PICK, pick.action)
        val banner = File(driver.app.cacheDir, "banner.png")
        banner.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(banner)))
        assertTrue(driver.runUntil { edit.bannerFile != null })
        edit.requireView().findViewById<EditText>(R.id.titleEditText)!!.setText("Managing stress at home")
        edit.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleMainFragment })
        // last() takes the most recent request for this article's path, which must be the update
        // that submit sent.
        val put = driver.backend.requests("doctor-speak/art-2").last()
        assertTrue(put.method() == "PUT" && put.body().contains("Managing stress at home"))
    }

    @Test
    fun deleteAnArticle() {
        val edit = openArticle("Managing stress at work")
        edit.requireView().findViewById<View>(R.id.deleteImageView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleMainFragment })
        // No confirmation is answered here: the click alone must send the DELETE and lead back to
        // the main screen.
        assertEquals("DELETE", driver.backend.requests("doctor-speak/art-2").last().method())
    }

    /** The titles the page of tab [position] lists. */
    private fun titles(main: ArticleMainFragment, position: Int): List<String> =
        (main.childFragmentManager.findFragmentByTag("f$position") as? ArticleFragment)?.binding?.historyRecyclerView?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)!!.text.toString() }
        }.orEmpty()

    @Test
    fun searchListsTheArticlesThatMatch() {
        val main = openDoctorSpeak()
        // titles finds a tab page by the tag f plus its position, and gives an empty list until
        // that page and its binding exist, so this poll keeps waiting until the first tab shows
        // its two titles.
        assertTrue(driver.runUntil { titles(main, 0).size == 2 })
        main.requireView().findViewById<EditText>(R.id.searchEditText)!!.setText("stress")
        assertTrue(driver.runUntil { titles(main, 0) == listOf("Managing stress at work") })
    }

    @Test
    fun aDeclinedArticleShowsWhyItWasDeclined() {
        // art-1 is set to Declined, with a reason, before opening, so the third tab (position 2)
        // lists it.
        driver.backend.setArticleStatus("art-1", "Declined", "Please cite your sources.")
        val main = openDoctorSpeak()
        main.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        assertTrue(driver.runUntil { titles(main, 2) == listOf("Five ways to keep your heart healthy") })
        val list = (main.childFragmentManager.findFragmentByTag("f2") as ArticleFragment).binding!!.historyRecyclerView
        // The tap goes to the status label rather than the row, and that label is what must open
        // the reason dialog.
        list.getChildAt(0).findViewById<View>(R.id.statusTextView)!!.performClick()
        assertTrue(driver.runUntil { "Please cite your sources." in driver.dialogTexts() })
    }
}
