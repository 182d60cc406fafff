/*
 * Converts UserApi to UserDB through ChatMapper and passes reads and writes straight to UserDao.
 */
package com.melvinia.beacon.app.chat.repository

import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.local.db.UserDao
import com.melvinia.beacon.internal.data.remote.chat.UserApi

internal class UserRepository(
    private val userDao: UserDao,
    private val mapper: ChatMapper
) {

    suspend fun getUserById(id: Long): UserDB {
        return userDao.loadUserById(id)
    }

    /**
     * Returns whatever UserDao.insert returns for the mapped row.
     */
    suspend fun saveUser(api: UserApi): Long {
        return userDao.insert(mapper.toUserDb(api))
    }
}
