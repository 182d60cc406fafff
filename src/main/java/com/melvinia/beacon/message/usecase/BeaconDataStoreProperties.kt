package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi

// The datastore's form values as properties, for the message form's use cases (as members they
// would clash with the datastore's getName/getEmail/getContactFormConfig on the JVM).

/** The customer's name. */
internal var BeaconDataStore.name: String?
    get() = getName()
    set(value) = setName(value)

/** The customer's email. */
internal var BeaconDataStore.email: String
    get() = getEmail()
    set(value) = setEmail(value)

/** The contact form's settings from the beacon's config. */
internal val BeaconDataStore.contactFormConfig: ContactFormConfigApi
    get() = getContactFormConfig()
