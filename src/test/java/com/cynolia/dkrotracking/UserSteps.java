package com.cynolia.dkrotracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynolia.dkrotracking.datasource.network.APIService.SyncAPIMethods;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.request.SyncStandaloneFormRequest;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.model.bus.messages.UserConnected;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.LoginActivity;
import com.cynolia.dkrotracking.view.activity.ProfileActivity;
import com.cynolia.dkrotracking.view.fragment.ScheduleCalendarFragment;
import com.cynolia.dkrotracking.view.fragment.StandaloneFormsListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** What a user does in the app, for the tests: sign in through the login screen and open Home. */
public final class UserSteps {

    private UserSteps() {
    }

    /** Runs the main looper until the condition holds (the app's Rx results arrive there), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // 200 rounds with a 50 ms sleep give the 10 s limit. The looper is idled before each
        // check, so a condition that already holds passes at once.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper until the supplier gives a value. */
    public static <T> T idleFor(Supplier<T> value) {
        // A one-element array is used because the lambda can't assign a local. Null means nothing
        // found yet.
        Object[] found = new Object[1];
        idleUntil(() -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked")
        T result = (T) found[0];
        return result;
    }

    /** Opens the login screen, types the user and password and taps Login. */
    public static LoginActivity typeAndLogin(String username, String password) {
        // setup() takes the login screen through create, start and resume before anything is
        // typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Signs in through the login screen; returns the intent it opens Home with. */
    public static Intent signIn(String username, String password) {
        LoginActivity login = typeAndLogin(username, password);
        // Done once the login screen starts its next activity, which is taken as the Home intent.
        return idleFor(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Signs in and opens Home as the login screen asks. */
    public static ActivityController<HomeActivity> openHome(String username, String password) {
        return Robolectric.buildActivity(HomeActivity.class, signIn(username, password)).setup();
    }

    /**
     * Signs in and fetches today's schedule from the server as the schedule tab does (SchedulePresenter:
     * a task is the user's own when its user id is the session's); returns one task of it.
     */
    public static ScheduleTask todaysTask(String username, String password, long taskId) {
        signIn(username, password);
        // findFirst().get() throws when no task of today has that id.
        ScheduleTask found = new ScheduleManager().getTasks(SessionHelper.getUserId(), new Date(), true).blockingGet().stream()
                .filter(task -> task.getId() == taskId).findFirst().get();
        found.setOwner(SessionHelper.getUserId() == found.getUserId());
        return found;
    }

    /** Puts a QR code of the text before the camera: a PNG the camera stand-in reads (dkro.camera.image). */
    public static void cameraSees(String text) {
        try {
            // Each of the 300x300 modules is a pixel: set modules are black, others white.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            File file = File.createTempFile("qrcode", ".png");
            // deleteOnExit removes the PNG when the test JVM ends. Until then the property points
            // at it.
            file.deleteOnExit();
            ImageIO.write(picture, "png", file);
            System.setProperty("dkro.camera.image", file.getPath());
        } catch (WriterException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the camera take a few frames (and the main looper run what they bring). */
    public static void lookFor(long millis) {
        // Advances the main looper's clock by millis and runs what falls due, such as the question
        // pages' 100 ms delayed prefill.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Today's task list on Home's schedule tab, once its rows are drawn. */
    public static RecyclerView todaysTasks(HomeActivity home) {
        return idleFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ScheduleCalendarFragment && fragment.getView() != null) {
                    ViewPager days = fragment.getView().findViewById(R.id.viewPager);
                    // instantiateItem returns the fragment already made for the current page.
                    Fragment today = (Fragment) ((FragmentStatePagerAdapter) days.getAdapter()).instantiateItem(days, days.getCurrentItem());
                    RecyclerView list = today.getView() == null ? null : today.getView().findViewById(R.id.tasksList);
                    // Null until the list has rows, so idleFor keeps waiting.
                    return list != null && list.getChildCount() > 0 ? list : null;
                }
            }
            return null;
        });
    }

    /** The row of the task with that name in a task list, or null. */
    public static View row(RecyclerView tasks, String name) {
        for (int i = 0; i < tasks.getChildCount(); i++) {
            View row = tasks.getChildAt(i);
            // The name must match the row's description exactly. Only rows laid out now are
            // searched.
            if (name.equals(((TextView) row.findViewById(R.id.description)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Gives the device a GPS fix there (the location permission must be granted and an activity resumed). */
    public static void moveTo(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // Runs what the new location posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The queued rows with that method waiting for upload. */
    public static List<SyncData> queued(String method) {
        // blockingGet waits for the query. Rows with other methods are left out.
        return new QueueSyncManager().getDataToSync().filter(row -> row.getMethod().equals(method))
                .toList().blockingGet();
    }

    /** The standalone forms list on Home's forms tab, once its rows are drawn. */
    public static RecyclerView standaloneForms(HomeActivity home) {
        return idleFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StandaloneFormsListFragment && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.forms))
                .filter(list -> list.getChildCount() > 0)
                .findFirst().orElse(null));
    }

    /** The texts of the rows a list shows now, by their title view. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Taps the form of that name on Home's forms tab; returns the screen it opens. */
    public static Intent openStandaloneForm(HomeActivity home, String name) {
        RecyclerView forms = standaloneForms(home);
        // titles lists the children in order, so the name's index is also its row's child index.
        idleUntil(() -> titles(forms).contains(name));
        forms.getChildAt(titles(forms).indexOf(name)).performClick();
        // Null when the tap started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The view under root showing that text, or null. */
    public static View withText(View root, String text) {
        // The search is depth first, and the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text field under root, or null. */
    public static EditText textField(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = textField(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a name into the dialog asking for one and taps its first button. */
    public static void nameIt(String name) {
        AlertDialog dialog = idleFor(() -> {
            AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Waits for the latest alert dialog that is showing and has a text field, so an
            // earlier dialog without one is skipped.
            return latest != null && latest.isShowing() && textField(latest.getWindow().getDecorView()) != null ? latest : null;
        });
        textField(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a flow form (FormActivity, StandaloneFormActivity) shows now, once its view is made. */
    public static View currentPage(android.app.Activity form) {
        // The 150 ms wait covers the pages' 100 ms delayed prefill before the page is read.
        lookFor(150);
        ViewPager pager = form.findViewById(R.id.viewpager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps a flow form's next button. */
    public static void nextPage(android.app.Activity form) {
        form.findViewById(R.id.nextButton).performClick();
        // Uses the same wait, so the next page has been prefilled.
        lookFor(150);
    }

    /** The cell of a question in a row of a grid form's section (the section opened when it was closed). */
    public static View gridCell(android.app.Activity form, int section, int row, int question) {
        RecyclerView sections = form.findViewById(R.id.gridform);
        sections.scrollToPosition(section);
        // A section's holder exists only once it is laid out after the scroll, and idleFor waits
        // for that.
        View sectionView = idleFor(() -> sections.findViewHolderForAdapterPosition(section) == null ? null
                : sections.findViewHolderForAdapterPosition(section).itemView);
        RecyclerView rows = sectionView.findViewById(R.id.rowQuestions);
        // A tap on the title opens a closed section, which hides its rows.
        if (rows.getVisibility() != View.VISIBLE) {
            sectionView.findViewById(R.id.formtitle).performClick();
        }
        rows.scrollToPosition(row);
        ViewGroup rowView = idleFor(() -> rows.findViewHolderForAdapterPosition(row) == null ? null
                : (ViewGroup) rows.findViewHolderForAdapterPosition(row).itemView);
        // The row's children are offset by one: question 0 is child 1.
        return rowView.getChildAt(question + 1);
    }

    /** Taps a grid cell; returns the question dialog it opens. */
    public static AlertDialog questionDialog(AppCompatActivity form, View cell) {
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the fragment transaction run, so the "question" tag can be found.
        return (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("question")).getDialog();
    }

    /**
     * Lays a finger on the fingerprint reader: a PNG the reader stand-in captures (dkro.fingerprint.image).
     * With ridges it is a clear print; without, the glass stays blank.
     */
    public static void fingerOnReader(boolean ridges) {
        BufferedImage print = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) {
                // Ridges run across x with an 8 px period, bent by a slow wave over y. Their grey
                // runs from 28 to 228, and blank glass is an even 240.
                double wave = Math.sin((x + 0.3 * y + 4 * Math.sin(y / 20.0)) * Math.PI / 4);
                int grey = ridges ? (int) (128 + 100 * wave) : 240;
                // Multiplying by 0x010101 puts the same value into red, green and blue.
                print.setRGB(x, y, grey * 0x010101);
            }
        }
        try {
            File file = File.createTempFile("finger", ".png");
            file.deleteOnExit();
            ImageIO.write(print, "png", file);
            System.setProperty("dkro.fingerprint.image", file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
    /** The next activity the screen started for the user to see, past the permission requests. */
    public static Intent nextScreen(android.app.Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Intents with no component, such as the permission requests, are skipped. The result is
        // null when none is left.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** Taps Home's avatar and opens the Profile screen it asks for. */
    public static ActivityController<ProfileActivity> openProfile(HomeActivity home) {
        home.findViewById(R.id.userImage).performClick();
        return Robolectric.buildActivity(ProfileActivity.class, nextScreen(home)).setup();
    }

    /** The signed-in user sends a standalone form: queued as the form screen queues it, then uploaded by the queue service. */
    public static void sendForm(String formId, String name) {
        SyncStandaloneFormRequest request = new SyncStandaloneFormRequest();
        request.setFormId(formId);
        request.setName(name);
        request.setCompletedAt(new Date());
        request.setAnswers(new ArrayList<>());
        SyncData row = new SyncData();
        row.setMethod(SyncAPIMethods.STANDALONE_FORM_SYNC);
        row.setJson(JsonHelper.getJson(request));
        row.setUserId(SessionHelper.getUserId());
        // The row keeps the sender's token, as the form screen does. The API client leaves a
        // call's own Authorization header in place.
        row.setUserToken(SessionHelper.getToken());
        // blockingSubscribe waits until the row is saved, so the service finds it.
        new QueueSyncManager().saveSyncData(row).blockingSubscribe();
        QueueSyncService upload = Robolectric.buildService(QueueSyncService.class).create().get();
        // The wait ends when the service stops itself, or fails after 10 s.
        idleUntil(() -> shadowOf(upload).isStoppedBySelf());
    }

    /** Home's chat tab chosen: its team list once it shows that many members. */
    public static RecyclerView teamList(HomeActivity home, int members) {
        // Home's tabs are its layout's last view (the schedule's day tabs share the id).
        ViewGroup screen = home.findViewById(R.id.activityHome);
        ((TabLayout) screen.getChildAt(screen.getChildCount() - 1)).getTabAt(0).select();
        return idleFor(() -> {
            RecyclerView list = home.findViewById(R.id.teamList);
            // Waits for exactly that many rows, not at least that many.
            return list != null && list.getChildCount() == members ? list : null;
        });
    }

    /** The team list's row of the member with that name, once it shows that last message. */
    public static View member(RecyclerView team, String name, String lastMessage) {
        return idleFor(() -> {
            for (int i = 0; i < team.getChildCount(); i++) {
                View row = team.getChildAt(i);
                // An empty lastMessage matches a member with no messages yet.
                if (name.equals(text(row, R.id.name)) && lastMessage.equals(text(row, R.id.lastMessage))) {
                    return row;
                }
            }
            return null;
        });
    }

    /** The text a view of the row shows. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the member's row in Home's team list and opens the conversation it asks for. */
    public static ActivityController<ChatActivity> openChat(HomeActivity home, View member) {
        // Drains the intents Home started earlier, so the one taken after the tap is the chat's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what Home asked before (the location request)
        }
        member.findViewById(R.id.cardView).performClick();
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Types the message in the conversation and taps send. */
    public static void send(ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.messageField)).setText(message);
        chat.findViewById(R.id.sendButton).performClick();
    }

    /** The texts of the conversation's bubbles, once the last one shows that text. */
    public static List<String> bubbles(ChatActivity chat, String last) {
        RecyclerView messages = chat.findViewById(R.id.messages);
        return idleFor(() -> {
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < messages.getChildCount(); i++) {
                texts.add(text(messages.getChildAt(i), R.id.message));
            }
            // Null while the list is empty or the last bubble shows other text. The same text
            // earlier in the list does not count.
            return !texts.isEmpty() && texts.get(texts.size() - 1).equals(last) ? texts : null;
        });
    }

    /** What is posted on EventBus, among it the chat socket's states (ChatManager.SocketEvent) and sign-ins (UserConnected). */
    public static final class ChatSocket {
        /**
         * Copy-on-write, since posts can come from other threads while the test reads the list.
         */
        public final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        /** Starts listening to the posts. */
        public static ChatSocket watch() {
            ChatSocket socket = new ChatSocket();
            EventBus.getDefault().register(socket);
            return socket;
        }

        public boolean signedIn() {
            return events.stream().anyMatch(event -> event instanceof UserConnected);
        }
    }

    /** Signs in, opens Home and waits, as a user glancing at it, until its chat socket has signed in. */
    public static ActivityController<HomeActivity> openHomeOnline(String username, String password) {
        ChatSocket socket = ChatSocket.watch();
        ActivityController<HomeActivity> home = openHome(username, password);
        idleUntil(socket::signedIn);
        // Unregistered once signed in, so later posts are not collected into it.
        EventBus.getDefault().unregister(socket);
        return home;
    }

    /** Closes the screens and ends the session, as the exit button does at its end. */
    public static void signOut(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) {
            // Screens close in the order given. The session is cleared only after all of them are
            // destroyed.
            screen.pause().stop().destroy();
        }
        SessionHelper.clearSession();
    }

    /**
     * The user signs in, opens the conversation with that member from Home's team list (no message
     * between them yet), sends the messages, sees the last one come back and signs out.
     */
    public static void writes(String username, String password, String member, String... messages) {
        ActivityController<HomeActivity> home = openHomeOnline(username, password);
        // The team list must show exactly two members, and the chosen member's last message must
        // be empty.
        ActivityController<ChatActivity> chat = openChat(home.get(), member(teamList(home.get(), 2), member, ""));
        for (String message : messages) {
            send(chat.get(), message);
        }
        // messages must hold at least one entry, or reading the last index throws.
        bubbles(chat.get(), messages[messages.length - 1]);
        signOut(chat, home);
    }
}
