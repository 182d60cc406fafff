/*
 * Supplies the networking and Firebase objects: an OkHttp client derived from a given one, a
 * Retrofit instance over that client which creates the functions service, and Firebase Auth,
 * Storage and Firestore handles plus the setup/clientConfig document reference. Retrofit needs the
 * configured OkHttpClient, and the service needs Retrofit, so they must be built in that order.
 */
package com.veltavik.data

import android.app.Application
import com.veltavik.data.functions.FireFunctionAuthenticator
import com.veltavik.data.functions.FireFunctionsService
import com.veltavik.kit.config.HeaderInterceptor
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.network.ResultCallAdapterFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal abstract class NetworkModule {

  companion object Providers {

    fun provideOkHttpClient(
      okHttpClient: OkHttpClient,
      fireFunctionAuthenticator: FireFunctionAuthenticator,
      defaultHeadersInterceptor: HeaderInterceptor
    ): OkHttpClient {
      // Adds the default headers and the function authenticator, with a 20 second timeout.
      return okHttpClient.newBuilder().apply {
        // Interceptors run in the order they are added, so the header interceptor sees each
        // request before the authenticator does.
        addInterceptor(defaultHeadersInterceptor)
        // newBuilder keeps the given client's other settings, so only the read timeout changes
        // here.
        readTimeout(20, TimeUnit.SECONDS)
        addInterceptor(fireFunctionAuthenticator)
      }.build()
    }

    fun provideSetupConfigDocument(
      firestore: FirebaseFirestore,
    ): DocumentReference {
        // Returns only a reference, and no read happens until a caller fetches it.
        return firestore
          .collection("setup")
          .document("clientConfig")
    }

    fun provideFirebaseAuth(): FirebaseAuth {
      return FirebaseAuth.getInstance()
    }

    fun provideFirebaseStorage(): FirebaseStorage {
      return Firebase.storage
    }

    fun provideFirebaseFirestore(
      application: Application
    ): FirebaseFirestore {
      // Initializes the default FirebaseApp from the application context before Firebase.firestore
      // is read, and turns Firestore logging off.
      FirebaseApp.initializeApp(application.applicationContext)
      FirebaseFirestore.setLoggingEnabled(false)
      return Firebase.firestore
    }

    fun provideFireFunctionsService(retrofit: Retrofit): FireFunctionsService {
      return retrofit.create(FireFunctionsService::class.java)
    }

    fun provideRetrofit(
      okHttpClient: OkHttpClient,
      logger: LogDispatcher
    ): Retrofit {
      // Retrofit requires the base URL to end with a slash; relative endpoint paths resolve
      // against it. The setting veltavik.functions.url can point it at another server.
      return Retrofit.Builder()
        .client(okHttpClient)
        .addCallAdapterFactory(ResultCallAdapterFactory(logger))
        .baseUrl(System.getProperty("veltavik.functions.url", "https://cloud-functions.example/"))
        .build()
    }

    /** Returns the name of this client. */
    fun getClientName() = "android-teams"
  }
}
