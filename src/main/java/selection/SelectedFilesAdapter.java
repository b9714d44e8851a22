package selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** An adapter of chosen documents whose rows can be taken off the choice; [onChanged] runs after each removal. */
public abstract class SelectedFilesAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    public final RecyclerView.Adapter observable = this;
    public Function0 onChanged;
}
