/*
 * Abstract base whose one owner object is read as a different type by each group of methods. The
 * AppContext accessors cast owner to AppContext; some pass the value through ensureInitialized or
 * ensureReady before returning it. Of the rest, recycle reads owner as a Queue, build reads it as
 * a DataSource and getType reads it as a QueryRequest. A method only works when owner is of the
 * type it casts to; otherwise the cast throws ClassCastException. The logging methods return at
 * once unless isLoggable(level) is true; otherwise they fill in the arguments with TemplateFormat
 * and hand the finished text to the abstract write.
 */
package app.bitmap.pool;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.z_2;

import adapter.ItemAdapter;
import app.database.AppContext;
import app.database.AppServices;
import app.database.Diagnostics;
import app.database.EventLog;
import app.database.Loader;
import app.database.Scheduler;
import app.database.Settings;
import app.database.Worker;
import codec.Codec;
import grid.Grid;
import grid.GridReader;
import grid.GridRow;
import logging.LogLevel;
import logging.LogSession;
import model.DataLoader;
import model.DataSource;
import model.FactoryRegistry;
import model.KeyedDataLoader;
import model.LoaderFactory;
import monitor.Monitor;
import options.OptionDefaults;
import options.OptionSet;
import query.QueryRequest;
import source.GridSource;
import text.TemplateFormat;
import util.CharTable;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public abstract class BasePool implements LoaderFactory, AppServices, LogSession {
    public final Object owner;

    public BasePool(Object owner) {
        this.owner = owner;
    }

    public BasePool(int kind) {
        // Any kind other than 7 gives an ArrayDeque with initial capacity 20, which is the Queue
        // that recycle casts to; kind 7 gives an ArrayList.
        if (kind != 7) {
            // reads CharTable so that the class is initialised
            char[] chars = CharTable.CHARS;
            this.owner = new ArrayDeque<>(20);
            return;
        }
        this.owner = new ArrayList<>();
    }

    public BasePool(AppContext context) {
        // A null context is rejected here with a NullPointerException, so it never becomes the
        // owner.
        Preconditions.checkNotNull(context);
        this.owner = context;
    }

    public abstract z_2 parseMessage(com.google.crypto.tink.shaded.protobuf.j_2 data) throws InvalidProtocolBufferException;

    public abstract void validateMessage(com.google.crypto.tink.shaded.protobuf.b_2 message) throws GeneralSecurityException;

    public final Settings getSettings() {
        return ((AppContext) owner).settings;
    }

    public final EventLog getEvents() {
        return ((AppContext) owner).events;
    }

    public final Loader getLoader() {
        Loader loader = ((AppContext) owner).loader;
        AppContext.ensureInitialized(loader);
        return loader;
    }

    public final Scheduler getScheduler() {
        Scheduler scheduler = ((AppContext) owner).scheduler;
        AppContext.ensureInitialized(scheduler);
        return scheduler;
    }

    public void checkThread() {
        Worker worker = ((AppContext) owner).worker;
        // The worker must pass ensureReady before its own thread check is called.
        AppContext.ensureReady(worker);
        worker.checkThread();
    }

    @Override
    public final void logTwoArgs(LogLevel level, String message, Object first, Object second) {
        if (isLoggable(level)) {
            StringBuilder builder = new StringBuilder();
            // Arguments are filled in left to right: the position returned after first is where
            // second starts, and the text of message after that position is appended, so any
            // trailing text is kept.
            write(level, builder.append(message.substring(TemplateFormat.appendNext(builder, TemplateFormat.appendNext(builder, 0, message, first), message, second))).toString());
        }
    }

    @Override
    public final Context getContext() {
        return ((AppContext) owner).context;
    }

    @Override
    public final void logOneArg(LogLevel level, String message, Object arg) {
        if (isLoggable(level)) {
            StringBuilder builder = new StringBuilder();
            write(level, builder.append(message.substring(TemplateFormat.appendNext(builder, 0, message, arg))).toString());
        }
    }

    public abstract GridReader createReader(GridSource source);

    @Override
    public final Diagnostics getDiagnostics() {
        Diagnostics diagnostics = ((AppContext) owner).diagnostics;
        AppContext.ensureReady(diagnostics);
        return diagnostics;
    }

    @Override
    public final Worker getWorker() {
        Worker worker = ((AppContext) owner).worker;
        AppContext.ensureReady(worker);
        return worker;
    }

    @Override
    public final void logArgs(LogLevel level, String message, Object... args) {
        if (isLoggable(level)) {
            StringBuilder builder = new StringBuilder();
            // The position starts at 0 and carries from one argument to the next; with no
            // arguments the loop is skipped and substring(0) appends the whole message unchanged.
            int index = 0;
            for (Object arg : args) {
                index = TemplateFormat.appendNext(builder, index, message, arg);
            }
            write(level, builder.append(message.substring(index)).toString());
        }
    }

    @Override
    public final DataLoader build(FactoryRegistry registry) {
        // The owner must be a DataSource here; it is wrapped in a KeyedDataLoader with the fixed
        // value 2.
        return new KeyedDataLoader((DataSource) owner, 2);
    }

    @Override
    public final void logObject(LogLevel level, Object value) {
        if (isLoggable(level)) {
            // A null value is passed to write as a null message, not as the text "null".
            write(level, value == null ? null : value.toString());
        }
    }

    public abstract z_2 createMessage(com.google.crypto.tink.shaded.protobuf.b_2 format);

    public abstract OptionSet getOptionSet();

    public abstract Class[] getClasses();

    public abstract Codec getCodec();

    public abstract List getItems();

    public final Class getType() {
        // The owner must be a QueryRequest here; its type field is returned.
        return ((QueryRequest) owner).type;
    }

    public abstract Grid getGrid();

    public abstract GridRow getRow(int index, GridRow row);

    public abstract ItemAdapter getAdapter();

    public abstract OptionDefaults getOptionDefaults();

    public abstract List getEntries();

    public abstract List getValues();

    public abstract Object resolve(boolean flag);

    public abstract void write(LogLevel level, String message);

    // keeps at most 20 keys for reuse
    public final void recycle(PoolKey key) {
        Queue queue = (Queue) owner;
        // With 19 keys queued a recycled key is kept, making 20; once 20 are queued, further keys
        // are not added.
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    @Override
    public final Clock getClock() {
        return ((AppContext) owner).clock;
    }

    @Override
    public final Monitor getMonitor() {
        return ((AppContext) owner).monitor;
    }
}
