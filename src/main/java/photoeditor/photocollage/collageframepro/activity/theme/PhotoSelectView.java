/*
 * A FrameLayout photo picker that scans the device's images into albums, shows one album in a
 * PhotoGridFragment, and keeps up to maxPhotos choices. The choices live in three parallel slot
 * lists of paths, URIs and decoded bitmaps. A null entry marks an empty slot, so removing a photo
 * keeps the other slots' positions and a new pick fills the first hole. loadImage decodes picks
 * one at a time. Each finished bitmap, clear, removal or count change is reported to
 * PhotoSelectListener with the current lists. The camera button launches a capture into
 * DCIM/Camera. The host Activity must forward the result to onActivityResult, which triggers a
 * rescan that adds the new photo.
 */
package photoeditor.photocollage.collageframepro.activity.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cyvirix.libcommoncollage.activity.ActivityState;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.service.LegacyMediaLoader;
import org.calmebex.lib.service.LoadListener;
import org.calmebex.lib.service.MediaConfig;
import org.calmebex.lib.service.MediaLoader;
import org.calmebex.lib.service.MediaResult;
import org.calmebex.lib.service.MediaScanner;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.view.FolderListAdapter;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.theme.photopicker.PhotoGridFragment;
import photoeditor.photocollage.collageframepro.activity.theme.photopicker.PhotoItemView;

public class PhotoSelectView extends FrameLayout {
    /**
     * Text of the toast shown when a pick would pass the limit. It is built in setPhotosCount, so
     * it is null until that runs.
     */
    private String limitHint;

    /**
     * Swaps two slots in the path list and the URI list only; the bitmap list keeps its order. Any
     * exception, such as an index out of range, is caught and ignored.
     */
    public void swapSelected(int i,int j){
        try {
            Collections.swap(selectedPaths, i, j);
            Collections.swap(selectedUris, i, j);
        }catch (Exception e){

        }catch (Throwable e){

        }
    }

    public PhotoSelectView(@NonNull Context context) {
        super(context);
        // Paired with MediaLoader.release() in release().
        MediaLoader.acquire();
        initView();
    }

    public interface PhotoSelectListener {
        void onPhotosChanged(List<Uri> selectedPhotos, List<Bitmap> selectedBitmap, View celectedView, int index);

        void onDownClick();
    }

    private PhotoSelectListener listener;

    public void setOnPhotoSelectViewClickListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * INIT_SCAN is the scan made at creation. CAREMA_SCAN follows a camera capture and also adds
     * the Camera album's first photo to the selection.
     */
    enum ScanType {
        INIT_SCAN, CAREMA_SCAN
    }


    /**
     * Resizes all three slot lists to exactly count. Example: 3 slots with count 2 drops the last
     * slot and recycles its bitmap; 2 slots with count 5 appends 3 null slots to each list.
     */
    public void setPhotosCount(int count) {
        while (selectedPaths.size() > count) {
            selectedPaths.remove(selectedPaths.size() - 1);
            selectedUris.remove(selectedUris.size() - 1);
            Bitmap bmp = selectedBitmaps.remove(selectedBitmaps.size() - 1);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        if (selectedPaths.size() < count) {
            int i = count - selectedPaths.size();
            for (int j = 0; j < i; j++) {
                selectedPaths.add(null);
                selectedUris.add(null);
                selectedBitmaps.add(null);
            }
        }
        maxPhotos = count;

        // Splits the string resource on the digit 9 and puts count between the halves, so
        // "text9more" with count 4 becomes "text4more". With no 9, or with a 9 only at the very
        // end (split drops trailing empty parts), the English fallback is used.
        String photosStr = getResources().getString(R.string.mult_pics);
        String[] strArray = photosStr.split("9");
        if (strArray.length < 2) {
            limitHint = "Up to " + count + " pictures";
        } else {
            limitHint = strArray[0] + count + strArray[1];
        }


        // Redisplays the current album so the grid's marks match the trimmed path list. Does
        // nothing before the first scan has built albumAdapter.
        showAlbum(albumIndex);

        // Resetting the last-loaded slot before notifying tells the listener that no single slot
        // was just filled.
        selectedIndex = -1;
        selectedView = null;
        notifyListener();
    }

    TextView titleView;
    LinearLayout albumButton;
    ImageView albumArrow;
    FrameLayout selectContainer;
    private Context context;
    private FragmentActivity activity;
    private FolderListAdapter albumAdapter;
    private PhotoGridFragment photoPicker;
    /**
     * Slot of the bitmap loaded most recently, passed to the listener. It is -1 when a change was
     * not a single new load.
     */
    private int selectedIndex = -1;
    /**
     * Parallel lists indexed by slot: the path, the content URI and the decoded bitmap. Path and
     * URI are filled when a photo is picked; the bitmap is filled later, when loading finishes.
     */
    private List<String> selectedPaths = new ArrayList<String>();
    ArrayList<Uri> selectedUris = new ArrayList<Uri>();
    List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
    /**
     * Limit on picks. A value of 1 makes a pick replace the only slot instead of filling the next
     * empty one.
     */
    private int maxPhotos = 1;
    /**
     * Position of the shown album in albumAdapter. A scan moves it to the Camera album when one
     * exists.
     */
    private int albumIndex = 0;

    /**
     * A value of 1 creates the grid with newInstanceWithMode(..., false); any other value uses
     * newInstance. It is read only when the grid is first created.
     */
    int selectMode = 0;

    private ListView listView;
    private View selectedView = null;

    private void initView() {
        this.context = this.getContext();

        // Fragment transactions and startActivityForResult both go through this, so the view must
        // be inflated inside a FragmentActivity.
        activity = (FragmentActivity) context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_theme_photo_view_pro, this, true);

        listView = (ListView) findViewById(R.id.listView1);

        findViewById(R.id.iv_down).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownClick();
                }
            }
        });

        loadMedia(ScanType.INIT_SCAN);

        initAlbumViews(listView);
        initButtons();
    }

    private void initButtons() {
        ImageView takeButton = (ImageView) this.findViewById(R.id.iv_take_cream);
        takeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                takePhoto();
            }
        });

        cleanButton = (ImageView) this.findViewById(R.id.iv_clean);
        cleanButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Slot lists padded by setPhotosCount are non-empty even when nothing is picked,
                // so the clear still runs in that case.
                if (selectedUris.size() != 0) {
                    clearSelection();
                }
            }
        });
    }

    private ImageView cleanButton;

    private void initAlbumViews(ListView list) {
        titleView = (TextView) findViewById(R.id.tx_title);
        albumButton = (LinearLayout) findViewById(R.id.ll_select_alb);
        albumArrow = (ImageView) findViewById(R.id.iv_alb_img);
        selectContainer = (FrameLayout) findViewById(R.id.fl_select_cream);
        selectContainer.setVisibility(View.VISIBLE);
        // 选择相册
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                albumIndex = position;
                showAlbum(position);
            }
        });

        // Switches between the photo grid and the album list and flips the arrow. Does nothing
        // until the first shown album has created the grid.
        albumButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
                if (photoPicker != null) {
                    if (!(photoPicker.isHidden())) {
                        trans.hide(photoPicker);
                        trans.commitAllowingStateLoss();
                        listView.setVisibility(View.VISIBLE);
                        albumArrow.setBackgroundResource(R.mipmap.collage_up);
                    } else {
                        trans.show(photoPicker);
                        trans.commitAllowingStateLoss();
                        listView.setVisibility(View.GONE);
                        albumArrow.setBackgroundResource(R.mipmap.collage_down);
                    }
                }
            }
        });
    }

    /**
     * On first use, creates the grid fragment sized from half the screen width and adds it to
     * R.id.container. Later calls reload the existing grid with the album's items and show it. In
     * both cases the grid then marks the selected paths, the title shows the album name and the
     * album list is hidden.
     */
    private void showAlbum(int position) {
        if (albumAdapter != null) {
            List<BMImageMediaItem> items = (List<BMImageMediaItem>) albumAdapter.getItem(position);
            if (photoPicker == null) {
                if (selectMode == 1) {
                    photoPicker = PhotoGridFragment.newInstanceWithMode(DisplayUtils.getScreenWidth(context) / 2, false);
                } else {
                    photoPicker = PhotoGridFragment.newInstance(DisplayUtils.getScreenWidth(context) / 2);
                }
                photoPicker.setContext(context);

                photoPicker.setItemClickListener(new PhotoGridFragment.ItemClickListener() {

                    @Override
                    public void onItemClicked(BMImageMediaItem item, PhotoItemView photoItem) {
                        removePhoto(item, photoItem);
                    }

                    @Override
                    public void onItemClicked(BMImageMediaItem item, View celectedView) {
                        selectedView = celectedView;
                        // Single-photo mode: picking the current photo again only shows the limit
                        // hint, and any other photo takes slot 0.
                        if (maxPhotos == 1) {
                            if (selectedUris.contains(item.getUri())) {
                                Toast toast = Toast.makeText(context, limitHint, Toast.LENGTH_LONG);
                                toast.show();
                            } else {
                                // When slot 0 already exists, its old grid mark and bitmap are
                                // dropped. Its bitmap slot is set to null so that loadImage's
                                // fillSlot puts the new bitmap back into slot 0. Otherwise the URI
                                // and path are appended and become slot 0.
                                if (selectedUris.size() == maxPhotos) {
                                    String oldPath = selectedPaths.get(0);
                                    photoPicker.removePath(oldPath);
                                    selectedUris.set(0, item.getUri());
                                    selectedPaths.set(0, item.getPath());
                                    Bitmap bitmap = selectedBitmaps.get(0);
                                    selectedBitmaps.set(0, null);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                } else {
                                    selectedUris.add(item.getUri());
                                    selectedPaths.add(item.getPath());
                                }
                                loadImage(item.getUri());
                                photoPicker.onItemPicked(item, celectedView);
                            }
                        } else {
                            if (item != null) {
                                // Counts filled slots rather than the list size, because emptied
                                // slots stay in the list as nulls. Example: max 3 and paths [a,
                                // null, c] gives a count of 2, so the pick goes into slot 1.
                                int selectCount = 0;
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    if (selectedPaths.get(i) != null) {
                                        selectCount++;
                                    }
                                }
                                if (selectCount >= maxPhotos) {
                                    Toast toast = Toast.makeText(context, limitHint, Toast.LENGTH_LONG);
                                    toast.show();
                                    return;
                                }
                                addPhoto(item, celectedView);
                                photoPicker.onItemPicked(item, celectedView);
                            }
                        }
                    }
                });

                photoPicker.loadItems(items, false);

                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.container, photoPicker).commitAllowingStateLoss();
            } else {
                photoPicker.releaseAdapter();
                photoPicker.setContext(context);
                photoPicker.loadItems(items, true);
                FragmentTransaction trans = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                trans.show(photoPicker);
                trans.commitAllowingStateLoss();

            }

            photoPicker.setImagePaths(selectedPaths);

            String title = albumAdapter.getTitle(position);

            titleView.setText(title);
            listView.setVisibility(View.INVISIBLE);

            albumArrow.setBackgroundResource(R.mipmap.collage_down);
        }
    }

    /**
     * Turns a scan result into albums. The first group whose first item has the bucket name
     * exactly "Camera" becomes the current album; if none matches, albumIndex keeps its earlier
     * value. With no groups, only the empty message is shown and no album list is built.
     */
    private void onScanResult(MediaResult result, ScanType type) {
        BMImageMediaItem choose = null;

        if (result != null) {
            List<List<BMImageMediaItem>> items = result.getGroups();
            if (items == null || items.size() == 0) {
                findViewById(R.id.tv_no_pictures).setVisibility(View.VISIBLE);
            } else {
                int k = 0;
                for (List<BMImageMediaItem> item : items) {
                    if (item.get(0).getBucketName().equals("Camera")) {
                        choose = item.get(0);
                        albumIndex = k;
                        break;
                    }
                    k++;
                }

                // After a capture, the Camera album's first item is added under the same
                // single-photo and multi-photo rules as a tap. The difference is that no grid mark
                // is set here and selectedView is cleared.
                if (type == ScanType.CAREMA_SCAN && choose != null) {
                    selectedView = null;
                    if (maxPhotos == 1) {
                        if (selectedUris.size() == maxPhotos) {
                            String oldPath = selectedPaths.get(0);
                            // The grid is missing when the first scan found no photos.
                            if (photoPicker != null) {
                                photoPicker.removePath(oldPath);
                            }
                            selectedUris.set(0, choose.getUri());
                            selectedPaths.set(0, choose.getPath());
                            Bitmap bitmap = selectedBitmaps.get(0);
                            selectedBitmaps.set(0, null);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            selectedUris.add(choose.getUri());
                            selectedPaths.add(choose.getPath());
                        }
                        loadImage(choose.getUri());
                    } else {
                        if (choose != null) {
                            int selectCount = 0;
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                if (selectedPaths.get(i) != null) {
                                    selectCount++;
                                }
                            }
                            if (selectCount >= maxPhotos) {
                                Toast toast = Toast.makeText(context, limitHint, Toast.LENGTH_LONG);
                                toast.show();
                            } else {
                                addPhoto(choose, null);
                            }
                        }
                    }
                }

                // Each scan replaces the album adapter, releasing the old one, and then shows the
                // current album. On the first scan that finds albums, showing the album also
                // creates the grid.
                if (this.albumAdapter != null) {
                    this.albumAdapter.release();
                }
                this.albumAdapter = null;
                this.albumAdapter = new FolderListAdapter(context);
                if (this.listView != null) {
                    this.albumAdapter.setListView(this.listView);
                }

                this.albumAdapter.setData(result, items);
                this.listView.setAdapter(this.albumAdapter);

                showAlbum(albumIndex);
            }
        }
    }

    /**
     * Puts the path and the URI into the first empty slot of their lists. The bitmap is filled
     * later by loadImage's callback.
     */
    public void addPhoto(BMImageMediaItem item, View celectedVeiw) {
        fillSlot(selectedPaths, item.getPath());
        fillSlot(selectedUris, item.getUri());
        loadImage(item.getUri());
    }

    /**
     * Example: [a, null, c] with x becomes [a, x, c], and [a, b] becomes [a, b, x]. Taking a raw
     * list lets one helper serve paths, URIs and bitmaps.
     */
    private <V> void fillSlot(List list, V c) { //fill the first null position of list into c
        boolean isFound = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                list.set(i, c);
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            list.add(c);
        }
    }

    /**
     * Slots are set to null rather than removed, so the remaining picks keep their positions. Path
     * and URI are looked up separately, and only a found URI recycles that slot's bitmap and
     * notifies the listener.
     */
    private void removePhoto(BMImageMediaItem item, View celectedVeiw) {

        int currentIndex = this.selectedPaths.indexOf(item.getPath());
        if (currentIndex != -1) {
            this.selectedPaths.set(currentIndex, null);
        }

        int uriIndex = this.selectedUris.indexOf(item.getUri());
        if (uriIndex != -1) {
            this.selectedUris.set(uriIndex, null);
            recycleBitmap(uriIndex);
        }
    }

    /**
     * Pairs with the constructor's acquire and drops the album adapter and the grid. After this,
     * showAlbum and clearSelection do nothing until a new scan rebuilds the adapter.
     */
    public void release() {
        MediaLoader.release();
        if (albumAdapter != null) {
            albumAdapter.release();
        }
        this.albumAdapter = null;
        if (this.photoPicker != null) {
            this.photoPicker.releaseAdapter();
        }
        this.photoPicker = null;
    }

    private void loadImage(Uri selectedUri) {
        final List<Uri> uriList = new ArrayList<Uri>();
        uriList.add(selectedUri);
        // Only one load runs at a time. A request made while loading is true waits in waitingUris
        // and starts once a bitmap arrives. loading is reset on error or when a bitmap arrives.
        if (!loading) {
            loading = true;
            // The target size shrinks as the slot count grows. The count includes empty slots, so
            // 4 slots with one photo picked still gives 400 while active.
            final int size = computeMaxSize(ActivityState.activeCount, selectedUris.size());
            BitmapLoader.load(context, uriList, size, new BitmapLoader.Callback() {
                @Override
                public void onError() {
                    loading = false;
                    ((BMFragmentActivityTemplate) context).hideProcessDialog();
                }

                @Override
                public void onLoadStarted() {
                    ((BMFragmentActivityTemplate) context).showProcessDialog();
                }

                @Override
                public void onLoaded(List<Bitmap> bitmaps) {
                    if (bitmaps != null && bitmaps.size() != 0) {
                        try {
                            // The new bitmap goes into the first empty bitmap slot, and
                            // selectedIndex records which slot that was.
                            fillSlot(selectedBitmaps, bitmaps.get(0));
                            selectedIndex = selectedBitmaps.indexOf(bitmaps.get(0));
                        } catch (Exception e) {

                        }
                        if (selectedBitmaps != null && selectedBitmaps.size() >= 1) {
                            notifyListener();
                            loading = false;
                            ((BMFragmentActivityTemplate) context).hideProcessDialog();
                        } else {
                            Toast toast = Toast.makeText(context, "Image is not exist!", Toast.LENGTH_LONG);
                            toast.show();
                        }

                    }
                    // Then the first photo picked meanwhile that is still picked.
                    while (!loading && !waitingUris.isEmpty()) {
                        Uri next = waitingUris.remove(0);
                        // A queued URI that has since been unpicked is dropped without loading.
                        if (selectedUris.contains(next)) {
                            loadImage(next);
                        }
                    }
                }
            });
        } else {
            waitingUris.add(selectedUri);
        }
    }

    /**
     * Empties one bitmap slot and frees its pixels, then reports the change with no current slot.
     */
    private void recycleBitmap(int uriIndex) {
        Bitmap bitmap = this.selectedBitmaps.get(uriIndex);
        this.selectedBitmaps.set(uriIndex, null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        selectedIndex = -1;
        selectedView = null;
        notifyListener();
    }


    private void notifyListener() {
        if (listener != null) {
            listener.onPhotosChanged(this.selectedUris, this.selectedBitmaps, selectedView, selectedIndex);
        }
    }

    boolean loading = false;

    private final List<Uri> waitingUris = new ArrayList<Uri>();

    /**
     * Size passed to BitmapLoader, chosen from the slot count, with larger values when
     * ActivityState.isActive is false. Example: 3 slots gives 500 while active and 700 otherwise;
     * 0 slots or more than 9 gives 612 in both cases.
     */
    public int computeMaxSize(int action, int createdCount) {
        boolean isSlow = false;

        if (!ActivityState.isActive) {
            isSlow = true;
        }
        int MAXSIZE = 800;

        switch (createdCount) {
            case 1:
                MAXSIZE = isSlow ? 960 : 800;
                break;
            case 2:
                MAXSIZE = isSlow ? 800 : 600;
                break;
            case 3:
                MAXSIZE = isSlow ? 700 : 500;
                break;
            case 4:
                MAXSIZE = isSlow ? 600 : 400;
                break;
            case 5:
                MAXSIZE = isSlow ? 520 : 340;
                break;
            case 6:
                MAXSIZE = isSlow ? 460 : 300;
                break;
            case 7:
                MAXSIZE = isSlow ? 450 : 300;
                break;
            case 8:
                MAXSIZE = isSlow ? 430 : 280;
                break;
            case 9:
                MAXSIZE = isSlow ? 400 : 260;
                break;
            default:
                MAXSIZE = 612;
        }
        return MAXSIZE;
    }

    /**
     * The public DCIM/Camera folder. Captures are written here so that the rescan finds them in
     * the Camera album.
     */
    private final String cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera";
    File photoFile;
    private Uri photoUri;
    private String photoFileName;

    /**
     * Starts the system camera with request code 65285, writing to a new file in cameraDir named
     * from the current time in milliseconds. It needs mounted external storage; without it, or
     * with no camera app, only a toast is shown.
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(cameraDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                photoFileName = "IMG" + System.currentTimeMillis() + ".jpg";
                photoFile = new File(file, photoFileName);
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                ((Activity) context).startActivityForResult(intent, 65285);
            } catch (ActivityNotFoundException e) {
                Toast toast = Toast.makeText(context, "no file", Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(context, "no SdCard", Toast.LENGTH_LONG);
            toast.show();
        }

    }

    /**
     * Runs for whatever codes it is given and uses photoFile from the last takePhoto. A background
     * thread asks the media scanner to index the file. The handler then waits 600 ms and rescans
     * with CAREMA_SCAN, which adds the new photo. If photoFile is null, the exception is caught
     * and printed inside the thread.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Uri localUri = Uri.fromFile(new File(photoFile.getAbsolutePath()));
                        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                        getContext().sendBroadcast(localIntent);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMedia(ScanType.CAREMA_SCAN);
                            }
                        }, 600);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Bound to the thread that constructed the view, so the delayed rescan runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * API 10 and below use LegacyMediaLoader. Newer versions use the shared MediaScanner
     * singleton, which is released once its result is delivered.
     */
    private void loadMedia(final ScanType scanType) {

        if (Build.VERSION.SDK_INT <= 10) {
            MediaConfig param = new MediaConfig();
            LegacyMediaLoader service = new LegacyMediaLoader(context, param);
            service.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    onScanResult(result, scanType);
                }
            });
            service.load();
        } else {
            MediaConfig param = new MediaConfig();
            // init runs before getInstance on every scan, because the listener below releases the
            // singleton after each result.
            MediaScanner.init(context, param);
            MediaScanner service = MediaScanner.getInstance();
            service.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    onScanResult(result, scanType);
                    MediaScanner.release();
                }
            });
            service.load();
        }
    }

    /**
     * Empties the lists entirely rather than leaving null slots, then reloads the current album so
     * the grid shows nothing marked. The reload is skipped until a scan has set up albumAdapter and
     * photoPicker.
     */
    private void clearSelection() {
        selectedPaths.clear();
        selectedUris.clear();
        selectedIndex = -1;
        selectedView = null;
        // The listener runs while selectedBitmaps still holds the old bitmaps. They are recycled
        // and removed right after the listener returns.
        notifyListener();
        if (selectedBitmaps != null) {
            for (Bitmap bitmap : selectedBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            selectedBitmaps.clear();

            if (albumAdapter == null || photoPicker == null) {
                return;
            }
            List<BMImageMediaItem> items = (List<BMImageMediaItem>) albumAdapter.getItem(albumIndex);
            photoPicker.releaseAdapter();
            photoPicker.setContext(context);
            photoPicker.loadItems(items, true);
            photoPicker.setImagePaths(selectedPaths);

        }
    }
}
