package app.di;

import android.app.ActivityManager;
import android.content.Context;

import app.data.NewsDbCallback;

import com.selvinex.headlines.data.source.AppDatabase;
import com.selvinex.headlines.data.source.AppDatabase_Impl;

import d.t.r;

import h.q.b.p;

import java.util.concurrent.Executor;

public final class DatabaseDefinition extends h.q.c.h_2 implements p {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    /**
     * Builds the Room database by hand. It checks inputs, resolves the journal mode, loads the
     * generated implementation by reflection, then wires the open helper and executors onto it.
     */
    @Override
    public Object a(Object receiverArg, Object itArg) {
        k.a.b.m.a receiver = (k.a.b.m.a) receiverArg;
        k.a.b.j.a it = (k.a.b.j.a) itArg;
        if (receiver == null) {
            h.q.c.g_2.a("$receiver");
            throw null;
        }

        if (it == null) {
            h.q.c.g_2.a("it");
            throw null;
        }

        Context context = e.e.b.e.d0.d_2.a(receiver);
        if ("news_db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        d.t.k_2.b journalMode = d.t.k_2.b.AUTOMATIC;
        d.t.k_2.c_2 migrationContainer = new d.t.k_2.c_2();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same executor fills both executor slots of the configuration, so queries and
        // transactions share one pool.
        Executor ioExecutor = d.c.a.a.a.d_4;
        d.v.a.f.d_2 openHelperFactory = new d.v.a.f.d_2();
        if (journalMode == null) {
            throw null;
        }
        // Automatic mode resolves to write-ahead logging unless the device is low on RAM.
        if (journalMode == d.t.k_2.b.AUTOMATIC) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // A null ActivityManager falls back to TRUNCATE, the same as a low-RAM device.
            if (activityManager != null && !activityManager.isLowRamDevice()) {
                journalMode = d.t.k_2.b.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = d.t.k_2.b.TRUNCATE;
            }
        }
        d.t.c_2 configuration = new d.t.c_2(context, "news_db", openHelperFactory, migrationContainer, null, false,
                journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // For example, AppDatabase in package a.b gives implName "AppDatabase_Impl", loaded as
        // "a.b.AppDatabase_Impl". A nested Outer.Inner would give "Outer_Inner_Impl".
        boolean empty = packageName.isEmpty();
        boolean walEnabled = true;
        // The generated implementation is named <ClassName>_Impl in the same package.
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        Object instance;
        try {
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException ex) {
            String message = e.a.b.a.a.a("cannot find implementation for ").append(AppDatabase.class.getCanonicalName())
                    .append(". ").append(implName).append(" does not exist").toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException ex) {
            String message = e.a.b.a.a.a("Cannot access the constructor").append(AppDatabase.class.getCanonicalName())
                    .toString();
            throw new RuntimeException(message);
        } catch (InstantiationException ex) {
            String message = e.a.b.a.a.a("Failed to create an instance of ").append(AppDatabase.class.getCanonicalName())
                    .toString();
            throw new RuntimeException(message);
        }
        d.t.k_2 database = (d.t.k_2) instance;
        if (database == null) {
            throw null;
        }
        // This cast holds because implName always resolves to AppDatabase_Impl in AppDatabase's
        // own package.
        AppDatabase_Impl impl = (AppDatabase_Impl) database;
        NewsDbCallback delegate = new NewsDbCallback(impl, 1);
        d.t.l_2 openHelper = new d.t.l_2(configuration, delegate, "2b8b002a65f8b972d579e2d32141447a", "b73b710d8c2e76284febebbed531767a");
        Context configContext = configuration.b;
        String configName = configuration.c;
        if (configContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        d.v.a.c_2.b helperConfiguration = new d.v.a.c_2.b(configContext, configName, openHelper);
        d.v.a.c_2 sqliteOpenHelper = configuration.a.a(helperConfiguration);
        // This must be assigned before database.d_4 is used below.
        database.d_4 = sqliteOpenHelper;
        if (sqliteOpenHelper instanceof d.t.o) {
            ((d.t.o) sqliteOpenHelper).f = configuration;
        }
        // walEnabled stays true only when the resolved journal mode is WRITE_AHEAD_LOGGING. The
        // same flag reaches both the open helper and database.g.
        if (configuration.g != d.t.k_2.b.WRITE_AHEAD_LOGGING) {
            walEnabled = false;
        }
        database.d_4.a(walEnabled);
        database.h = configuration.e;
        database.b = configuration.h;
        Executor transactionBaseExecutor = configuration.i;
        database.c = new r(transactionBaseExecutor);
        database.f = configuration.f;
        database.g = walEnabled;
        if (configuration.j) {
            d.t.i_2 invalidationTracker = database.e;
            Context trackerContext = configuration.b;
            String trackerName = configuration.c;
            Executor trackerExecutor = invalidationTracker.d.b;
            new d.t.j_2(trackerContext, trackerName, invalidationTracker, trackerExecutor);
        }
        return (AppDatabase) database;
    }
}
