/*
 * Supplies the set of Migration objects for injection, taken from
 * Migrations.Companion.emptyMigrations(); the factory itself is a stateless singleton, created
 * lazily through a nested holder class.
 */
package com.veltavik.data.migrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class MigrationSetProvider implements Factory<Set<Migration>> {
  @Override
  public Set<Migration> get() {
    return provideMigrations();
  }

  public static MigrationSetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Migration> provideMigrations() {
    Set<Migration> migrations = Migrations.Companion.emptyMigrations();
    // Throws if the companion call returned null, so callers of get() never receive a null set.
    Preconditions.checkNotNullFromProvides(migrations);
    return migrations;
  }

  private static final class InstanceHolder {
    private static final MigrationSetProvider INSTANCE = new MigrationSetProvider();
  }
}
