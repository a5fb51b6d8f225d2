/*
 * Wires the app's data layer and view model factories together from the providers exposed by an
 * AppComponent. Each repository is assembled the same way: pull dependencies from appComponent's
 * providers, cast each result to its concrete type, and pass the local and remote sources into a
 * newly constructed repository object. These builders keep no cache, so each call produces fresh
 * wrapper objects. The view model factories are created once, while the component is constructed,
 * and getHiltViewModelMap pairs them by position with the class names reported by
 * ActivityComponent. The companion builders take an AppComponentImpl rather than an AppComponent,
 * so they can reach both the component's providers and getAuthRepository.
 */
package app.di

import android.app.Application
import androidx.lifecycle.ViewModel
import android.webkit.CookieManager
import androidx.work.WorkManager
import app.analytics.SmartechUserTracker
import app.appointment.ApplicationHelper
import app.appointment.ChatHelpers
import app.appointment.repo.ClinicRepository
import app.article.repository.UserDataLoader
import app.article.repository2.ArticleRepository
import cms.CmsRepository
import specialization.AppointmentCountProvider
import app.onboarding.remote.OnboardingRemoteDataSource
import app.coroutine.ApiClient
import app.data.sync.DataRepository
import app.mapping.ClinicRecordRepository
import app.mapping.StatisticsPreferences
import app.network.client.SdkLauncher
import app.patient.repository.PatientRepository
import app.remote.doctor.DoctorRemoteDataSource
import account.AuthRepository
import article.remote.ArticleRemoteSource
import app.mixed.ValueHolder
import remote.PatientRemoteDataSource
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import javax.inject.Provider

/**
 * Every builder and factory here reaches its dependencies through appComponent. The two maps that
 * AppViewModelFactory asks for are supplied by the overrides below.
 */
class AppComponentImpl(
    val appComponent: AppComponent,
    viewModelComponent: ViewModelComponent
) : AppViewModelFactory() {


    /**
     * Builds a DataRepository from four arguments, in constructor order: a clinic record store
     * over the AppDatabase, a doctor remote source over the doctor API client, the statistics
     * preferences and the encrypted user data. createSdkOldv1 calls it to supply the loader's data
     * repository. Each call constructs new ClinicRecordRepository and DoctorRemoteDataSource
     * objects around whatever the providers return.
     */
    fun getAuthRepository(): DataRepository {
        // Each provider result is cast with as, so a provider that yields a different type fails
        // here with ClassCastException, not later at the point of use. userEncryptedData is the
        // only argument passed without a cast.
        return DataRepository(
            ClinicRecordRepository(appComponent.appDatabaseProvider.get() as AppDatabase),
            DoctorRemoteDataSource(appComponent.doctorApiClientProvider.get() as ApiClient),
            appComponent.statisticsPreferencesProvider.get() as StatisticsPreferences,
            appComponent.userEncryptedData.get()
        )
    }


    /**
     * Factories are created in declaration order while the constructor runs, and each one receives
     * this. Fields declared after the current one are still null at that moment, so a
     * ViewModelFactory must not read later factories from appComponentImpl during its own
     * construction. The ids run from 0 here to 80 with no gaps, one per field.
     */
    val viewModelFactory0: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 0)

    val viewModelFactory1: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 1)

    val viewModelFactory2: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 2)

    val viewModelFactory3: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 3)

    val viewModelFactory4: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 4)

    val viewModelFactory5: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 5)

    val viewModelFactory6: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 6)

    val viewModelFactory7: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 7)

    val viewModelFactory8: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 8)

    val viewModelFactory9: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 9)

    val viewModelFactory10: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 10)

    val viewModelFactory11: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 11)

    val viewModelFactory12: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 12)

    val viewModelFactory13: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 13)

    val viewModelFactory14: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 14)

    val viewModelFactory15: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 15)

    val viewModelFactory16: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 16)

    val viewModelFactory17: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 17)

    val viewModelFactory18: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 18)

    val viewModelFactory19: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 19)

    val viewModelFactory20: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 20)

    val viewModelFactory21: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 21)

    val viewModelFactory22: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 22)

    val viewModelFactory23: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 23)

    val viewModelFactory24: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 24)

    val viewModelFactory25: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 25)

    val viewModelFactory26: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 26)

    val viewModelFactory27: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 27)

    val viewModelFactory28: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 28)

    val viewModelFactory29: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 29)

    val viewModelFactory30: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 30)

    val viewModelFactory31: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 31)

    val viewModelFactory32: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 32)

    val viewModelFactory33: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 33)

    val viewModelFactory34: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 34)

    val viewModelFactory35: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 35)

    val viewModelFactory36: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 36)

    val viewModelFactory37: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 37)

    val viewModelFactory38: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 38)

    val viewModelFactory39: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 39)

    val viewModelFactory40: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 40)

    val viewModelFactory41: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 41)

    val viewModelFactory42: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 42)

    val viewModelFactory43: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 43)

    val viewModelFactory44: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 44)

    val viewModelFactory45: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 45)

    val viewModelFactory46: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 46)

    val viewModelFactory47: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 47)

    val viewModelFactory48: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 48)

    val viewModelFactory49: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 49)

    val viewModelFactory50: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 50)

    val viewModelFactory51: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 51)

    val viewModelFactory52: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 52)

    val viewModelFactory53: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 53)

    val viewModelFactory54: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 54)

    val viewModelFactory55: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 55)

    val viewModelFactory56: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 56)

    val viewModelFactory57: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 57)

    val viewModelFactory58: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 58)

    val viewModelFactory59: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 59)

    val viewModelFactory60: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 60)

    val viewModelFactory61: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 61)

    val viewModelFactory62: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 62)

    val viewModelFactory63: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 63)

    val viewModelFactory64: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 64)

    val viewModelFactory65: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 65)

    val viewModelFactory66: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 66)

    val viewModelFactory67: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 67)

    val viewModelFactory68: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 68)

    val viewModelFactory69: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 69)

    val viewModelFactory70: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 70)

    val viewModelFactory71: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 71)

    val viewModelFactory72: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 72)

    val viewModelFactory73: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 73)

    val viewModelFactory74: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 74)

    val viewModelFactory75: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 75)

    val viewModelFactory76: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 76)

    val viewModelFactory77: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 77)

    val viewModelFactory78: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 78)

    val viewModelFactory79: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 79)

    /**
     * Adding a factory takes three steps that must stay in sync. Give it the next id, append it to
     * the list in getHiltViewModelMap, and add its class name at the same position in
     * ActivityComponent.viewModelClassNames.
     */
    val viewModelFactory80: ViewModelFactory =
        ViewModelFactory(appComponent = appComponent, appComponentImpl = this, id = 80)

    /**
     * The view model factories by class name: ActivityComponent.viewModelClassNames is in the order
     * of the factories' ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        // List order must match the ids, so element n is viewModelFactoryN. The pairing below is
        // purely positional: for example, the class name at index 5 gets viewModelFactory5, and
        // swapping two entries here silently swaps which factory serves which view model.
        val factories = listOf(
            viewModelFactory0, viewModelFactory1, viewModelFactory2, viewModelFactory3, viewModelFactory4,
            viewModelFactory5, viewModelFactory6, viewModelFactory7, viewModelFactory8, viewModelFactory9,
            viewModelFactory10, viewModelFactory11, viewModelFactory12, viewModelFactory13,
            viewModelFactory14, viewModelFactory15, viewModelFactory16, viewModelFactory17,
            viewModelFactory18, viewModelFactory19, viewModelFactory20, viewModelFactory21,
            viewModelFactory22, viewModelFactory23, viewModelFactory24, viewModelFactory25,
            viewModelFactory26, viewModelFactory27, viewModelFactory28, viewModelFactory29,
            viewModelFactory30, viewModelFactory31, viewModelFactory32, viewModelFactory33,
            viewModelFactory34, viewModelFactory35, viewModelFactory36, viewModelFactory37,
            viewModelFactory38, viewModelFactory39, viewModelFactory40, viewModelFactory41,
            viewModelFactory42, viewModelFactory43, viewModelFactory44, viewModelFactory45,
            viewModelFactory46, viewModelFactory47, viewModelFactory48, viewModelFactory49,
            viewModelFactory50, viewModelFactory51, viewModelFactory52, viewModelFactory53,
            viewModelFactory54, viewModelFactory55, viewModelFactory56, viewModelFactory57,
            viewModelFactory58, viewModelFactory59, viewModelFactory60, viewModelFactory61,
            viewModelFactory62, viewModelFactory63, viewModelFactory64, viewModelFactory65,
            viewModelFactory66, viewModelFactory67, viewModelFactory68, viewModelFactory69,
            viewModelFactory70, viewModelFactory71, viewModelFactory72, viewModelFactory73,
            viewModelFactory74, viewModelFactory75, viewModelFactory76, viewModelFactory77,
            viewModelFactory78, viewModelFactory79, viewModelFactory80
        )
        // zip stops at the shorter list. If viewModelClassNames returns fewer than 81 names, the
        // trailing factories are left out of the map; any extra names are dropped without error.
        // If a name repeats, associate keeps its last pair. The unchecked cast checks only
        // Provider at runtime, because the type argument is erased. A new ActivityComponent is
        // built on every call, with null for its last two arguments, just to read the names.
        return ActivityComponent(appComponent, null, null).viewModelClassNames().zip(factories)
            .associate { (name, factory) -> name to factory as Provider<ViewModel> }
    }

    /**
     * Returns an empty map, so no assisted view model factories are registered through this
     * component.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

    /**
     * Builders that take the component instance explicitly. Each call constructs and returns a new
     * repository or loader object.
     */
    companion object {
        // Assembles a UserDataLoader from two repositories built by the component, the
        // DataRepository from getAuthRepository, four provider-supplied services and the
        // application. All dependencies are resolved first. The loader then receives them in this
        // order: cookie manager, work manager, application holder, tracker, launcher, clinic
        // repository, auth repository, data repository.
        fun createSdkOldv1(impl: AppComponentImpl): UserDataLoader {
            val appComponent = impl.appComponent
            // This calls AppComponent's own createSyncRepository with the component as its
            // argument. It is separate from the companion's createSyncRepository below, which
            // takes an AppComponentImpl and returns a CmsRepository.
            val authRepository: AuthRepository = AppComponent.createSyncRepository(appComponent)
            val clinicRepository: ClinicRepository = appComponent.createRemoteRepository()
            val dataRepository = impl.getAuthRepository()
            // The four services each come from their own provider and are cast to a concrete type.
            // A provider yielding another type throws ClassCastException here, before the loader
            // is built.
            val workManager = appComponent.workManagerProvider.get() as WorkManager
            val smartechUserTracker = appComponent.smartechUserTrackerProvider.get() as SmartechUserTracker
            val sdkLauncher = appComponent.sdkLauncherProvider.get() as SdkLauncher
            val cookieManager = appComponent.cookieManagerProvider.get() as CookieManager
            // The Application is derived through ApplicationHelper from the context held by
            // contextHolder, not taken from a provider.
            val application: Application = ApplicationHelper.getApplication(appComponent.contextHolder.context)
            // Runs after every dependency above has been resolved and before the holder and loader
            // exist. If this check throws, no loader is created.
            ChatHelpers.checkProvided(application)
            // The loader receives the application wrapped in a single-value holder
            val holder = ValueHolder()
            // a is assigned before the holder is passed on, so the loader sees the application
            // from its construction onward.
            holder.a = application
            return UserDataLoader(
                cookieManager,
                workManager,
                holder,
                smartechUserTracker,
                sdkLauncher,
                clinicRepository,
                authRepository,
                dataRepository,
            )
        }

        // Combines the CMS counts over the shared AppDatabase with the sync API client, which comes
        // from syncApiClientProvider rather than the doctor, article or patient clients.
        fun createSyncRepository(impl: AppComponentImpl): CmsRepository {
            // The database comes from appDatabaseProvider, as with every other local source in
            // this file. The counts object becomes the CmsRepository's first argument.
            val flagStore = AppointmentCountProvider(impl.appComponent.appDatabaseProvider.get() as AppDatabase)
            val apiClient = impl.appComponent.syncApiClientProvider.get() as ApiClient
            // The first argument is the database-backed counts and the second an onboarding remote
            // source over the sync client. A new CmsRepository and a new
            // OnboardingRemoteDataSource are built on each call.
            return CmsRepository(
                flagStore,
                OnboardingRemoteDataSource(apiClient),
            )
        }

        // Returns the repository.ArticleRepository type. It wraps the separate
        // app.article.repository2.ArticleRepository, imported above, as its local store; the fully
        // qualified name keeps the two apart.
        fun createArticleRepository(impl: AppComponentImpl): repository.ArticleRepository {
            // The local source over AppDatabase comes first, and the remote source over the
            // article API client comes second.
            return repository.ArticleRepository(
                ArticleRepository(impl.appComponent.appDatabaseProvider.get() as AppDatabase),
                ArticleRemoteSource(impl.appComponent.articleApiClientProvider.get() as ApiClient),
            )
        }

        // The local side is a patient store over AppDatabase, and the remote side uses
        // patientApiClientProvider. Each call returns a new PatientRepository.
        fun createUserRepository(impl: AppComponentImpl): PatientRepository {
            // The local argument is written fully qualified because the plain name
            // PatientRepository already refers to the imported app.patient.repository type being
            // returned.
            return PatientRepository(
                app.article.flow.PatientRepository(impl.appComponent.appDatabaseProvider.get() as AppDatabase),
                PatientRemoteDataSource(impl.appComponent.patientApiClientProvider.get() as ApiClient),
            )
        }
    }
}
