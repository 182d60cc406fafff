package com.veltavik.data.migrations;

import h.b.e_2;
import h.b.h_2;

import java.util.Set;

public final class MigrationSetProvider implements e_2<Set<Migration>> {
  @Override
  public Set<Migration> get() {
    return provideMigrations();
  }

  public static MigrationSetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Migration> provideMigrations() {
    Set<Migration> migrations = Migrations.Companion.emptyMigrations();
    h_2.c(migrations);
    return migrations;
  }

  /**
   * Loaded only when create() first runs; JVM class initialization builds INSTANCE exactly once,
   * even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final MigrationSetProvider INSTANCE = new MigrationSetProvider();
  }
}
