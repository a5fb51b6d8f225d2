/*
 * Wires an ArticleRepository the way the app does, from a local repository on the stub session's
 * database and a remote source on the session's web client, then drives whole article flows
 * through it. Each test gets a fresh StubSession from setUp, and tearDown closes it. The first
 * test syncs, edits and deletes articles. The second creates one and checks that a refused create
 * surfaces the server's message.
 */
package repository

import app.data.sync.StubSession
import article.remote.ArticleApi
import article.remote.ArticleRemoteSource
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.article.repository2.ArticleRepository as ArticleLocalRepository

/**
 * The article repository as AppComponentImpl.createArticleRepository builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ArticleRepositoryTest {
    private lateinit var session: StubSession
    private lateinit var repository: ArticleRepository

    @Before
    fun setUp() {
        session = StubSession()
        repository = ArticleRepository(
            ArticleLocalRepository(session.database),
            ArticleRemoteSource(session.webClient(ArticleApi::class.java))
        )
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun articlesAreSyncedEditedAndDeleted() = runBlocking {
        repository.refresh()
        // refresh has to run first so that the local store holds the served articles before
        // findById reads them.
        assertEquals("Five ways to keep your heart healthy", repository.localDataSource.findById("art-1")!!.title)
        val categories = repository.syncList()
        // Only syncList's result is sorted here, so the first value of the flow must already be
        // ordered by name.
        assertEquals(categories.sortedBy { it.name }, repository.observeArticleCategories().first())

        val banner = File.createTempFile("banner", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val (updated, _) = repository.updateArticle("art-2", "Managing stress", listOf(categories[0].id), "Breathe.", banner, true)
        assertTrue(updated)
        val stored = repository.localDataSource.findById("art-2")!!
        assertEquals("Managing stress", stored.title)
        // single() fails unless exactly one attachment was stored for the edited article.
        assertTrue(stored.attachments.single().path.contains("container=doctor-speak"))

        // The Boolean first of the returned pair reports whether removal succeeded.
        assertTrue(repository.removeCachedEntry("art-2").first)
        assertNull(repository.localDataSource.findById("art-2"))
    }

    @Test
    fun anArticleIsCreatedAndARefusedOneCarriesTheServersMessage() = runBlocking {
        // The banner file does not exist, yet creation must still report success.
        val (created, _) = repository.createArticle("Sleep well", emptyList(), "Seven hours.", File("missing.png"), true)
        assertTrue(created)
        repository.refresh()
        // Expecting three on the first page of ten after one creation means the account starts
        // with two articles.
        assertEquals(3, repository.remoteDataSource.getArticles(1, 10).size)
        // runCatching turns the throw into a value, and a null error fails the next assertion.
        val error = runCatching {
            repository.createArticle("", emptyList(), "Body", File("missing.png"), false)
        }.exceptionOrNull()
        assertEquals("Article title is required.", error?.message)
    }
}
