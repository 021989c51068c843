/*
 * Koin definition that creates the news Room database. It takes the Android context from Koin and
 * chooses WAL or TRUNCATE journaling from the device's RAM class. It then fills a
 * DatabaseConfiguration, loads the AppDatabase_Impl class by reflection and initialises it with
 * that configuration. If the class is missing or cannot be constructed, a RuntimeException naming
 * AppDatabase is thrown.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;

import com.selvinex.headlines.data.source.AppDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.Executor;

public final class DatabaseDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    /**
     * Builds the Room database by hand. It checks inputs, resolves the journal mode, loads the
     * generated implementation by reflection, then initialises it with the configuration.
     */
    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) itArg;
        if (receiver == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }

        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver);
        // A blank database name is rejected. The fixed name news_db passes this check.
        if ("news_db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // The container is left empty, so no migrations are registered with this database.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // FrameworkSQLiteOpenHelperFactory backs Room with the platform SQLite library.
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        if (journalMode == null) {
            throw null;
        }
        // Automatic mode resolves to write-ahead logging unless the device is low on RAM.
        if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
            // If getSystemService returns null, TRUNCATE is chosen, the same as on a low-RAM
            // device. Only a non-null manager reporting normal RAM leads to WRITE_AHEAD_LOGGING.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && !activityManager.isLowRamDevice()) {
                journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = RoomDatabase.JournalMode.TRUNCATE;
            }
        }
        // The IO executor fills both executor positions, and the journal mode resolved above is
        // passed as is.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "news_db", openHelperFactory, migrationContainer, null, false,
                journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        boolean empty = packageName.isEmpty();
        // The generated implementation is named <ClassName>_Impl in the same package.
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance calls the class's no-argument constructor. Each of its three checked
            // failures is mapped to a RuntimeException below.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException ex) {
            String message = new StringBuilder("cannot find implementation for ").append(AppDatabase.class.getCanonicalName())
                    .append(". ").append(implName).append(" does not exist").toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException ex) {
            String message = new StringBuilder("Cannot access the constructor").append(AppDatabase.class.getCanonicalName())
                    .toString();
            throw new RuntimeException(message);
        } catch (InstantiationException ex) {
            String message = new StringBuilder("Failed to create an instance of ").append(AppDatabase.class.getCanonicalName())
                    .toString();
            throw new RuntimeException(message);
        }
        // The cast throws ClassCastException if the loaded class is not a RoomDatabase.
        RoomDatabase database = (RoomDatabase) instance;
        if (database == null) {
            throw null;
        }
        // Room's init builds the open helper through AppDatabase_Impl.createOpenHelper and takes the
        // executors, the write-ahead-logging flag and the multi-instance setting from the
        // configuration.
        database.init(configuration);
        return (AppDatabase) database;
    }
}
