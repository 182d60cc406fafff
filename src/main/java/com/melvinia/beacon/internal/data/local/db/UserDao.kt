/*
 * Reads and writes chat_user rows by id. Inserting a user whose id is already stored replaces that
 * row.
 */
package com.melvinia.beacon.internal.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface UserDao {
    @Query("SELECT * FROM chat_user WHERE id = :id")
    suspend fun loadUserById(id: Long): UserDB

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserDB): Long
}
