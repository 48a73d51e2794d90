/*
 * Type editor. types is loaded from MatterStore and shared with the type adapter, and the icon
 * grid lists the file names in the book_icon assets folder. One form serves both adding and
 * changing: editing is -1 to add or the index of the tapped type, and selectedIcon is the icon
 * index. save builds a TypeBean from the name and the icon path, writes the whole list back and
 * clears the form, while a long press asks before removing a type and saving. onIconClick is both
 * the icon grid's callback and the way the code sets the selection.
 */
package com.dradevia.phone.activty;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.adapter.BookIconAdapter;
import com.dradevia.phone.adapter.TypeManagerAdapter;
import com.dradevia.phone.entity.TypeBean;
import com.dradevia.phone.tool.MatterStore;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Lists the types; adds, changes (after a tap) and deletes (after a long press) them. */
public class TypeManagerActivity extends AdBaseActivity
        implements TypeManagerAdapter.OnTypeActionListener, BookIconAdapter.OnIconClickListener {
    /**
     * Assigned in initView and kept as the same list object the adapter was given, so edits made
     * here show after a notify.
     */
    private List<TypeBean> types;
    private final TypeManagerAdapter typeAdapter = new TypeManagerAdapter();
    private final BookIconAdapter iconAdapter = new BookIconAdapter();
    private EditText etName;
    /**
     * Index into the icon list; it starts at 0, so the first icon is used when none was clicked.
     */
    private int selectedIcon;
    // the type being changed, -1 when adding
    private int editing = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_manager;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.type_manager_title));
        etName = findViewById(R.id.et_type_name);
        types = MatterStore.loadTypes(this);
        typeAdapter.setTypes(types);
        typeAdapter.setOnTypeListener(this);
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(typeAdapter);
        try {
            // The asset listing gives bare file names; the "book_icon/" prefix is added back when
            // a type is saved.
            iconAdapter.setIcons(Arrays.asList(getAssets().list("book_icon")));
        } catch (IOException e) {
            // A failure to list the assets ends the screen with an exception instead of showing an
            // empty grid.
            throw new IllegalStateException(e);
        }
        iconAdapter.setOnIconClickListener(this);
        RecyclerView rvIcon = findViewById(R.id.rv_icon);
        rvIcon.setLayoutManager(new GridLayoutManager(this, 4));
        rvIcon.setAdapter(iconAdapter);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The stored image path is the folder prefix plus the selected file name.
        TypeBean type = new TypeBean(etName.getText().toString(), "book_icon/" + iconAdapter.getIcons().get(selectedIcon));
        // editing decides between adding and replacing; the name is taken as typed, even when
        // empty.
        if (editing < 0) {
            types.add(type);
        } else {
            types.set(editing, type);
        }
        MatterStore.saveTypes(this, types);
        typeAdapter.notifyDataSetChanged();
        clearForm();
    }

    private void clearForm() {
        // Back to add mode, with the name cleared and the first icon selected.
        editing = -1;
        etName.setText("");
        onIconClick(0);
    }

    @Override
    public void onTypeClick(int position) {
        TypeBean type = types.get(position);
        editing = position;
        etName.setText(type.getName());
        // Strips the "book_icon/" prefix to find the icon's index; an icon missing from the list
        // gives -1, which Math.max turns into 0, the first icon.
        onIconClick(Math.max(0, iconAdapter.getIcons().indexOf(type.getImageRes().substring("book_icon/".length()))));
    }

    @Override
    public void onTypeLongClick(int position) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.type_delete_ask, types.get(position).getName()))
                .setPositiveButton(R.string.type_delete, (d, w) -> {
                    types.remove(position);
                    MatterStore.saveTypes(this, types);
                    typeAdapter.notifyDataSetChanged();
                    // Removing shifts later indexes down, so the form is reset here and editing
                    // cannot be left pointing at a different type.
                    clearForm();
                })
                .setNegativeButton(R.string.type_cancel, null)
                .show();
    }

    @Override
    public void onIconClick(int position) {
        selectedIcon = position;
        iconAdapter.setSelectedPosition(position);
        // A full refresh so the previously selected icon also redraws as unselected.
        iconAdapter.notifyDataSetChanged();
    }
}
