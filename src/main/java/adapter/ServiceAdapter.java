/*
 * Feeds the server list RecyclerView. Each row is inflated from item_service_layout and filled
 * from the ServerRecord at its position. A tap on the row hands that record and position to
 * onItemClick. The adapter reads the list it was given on every bind and count, so the owner must
 * notify the adapter after changing that list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import bradatro.suhu.apps.vpn.wine.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.ServerRecord;

/** Server list rows (flag and name); a row click runs onItemClick with the record and its position. */
public final class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder both read it, so its
     * contents must match what the RecyclerView was last told.
     */
    public final ArrayList<ServerRecord> servers;
    /**
     * Assigned after construction and may stay null; while it is null, row taps do nothing.
     */
    public Function2<ServerRecord, Integer, Unit> onItemClick;

    public ServiceAdapter(ArrayList<ServerRecord> servers) {
        this.servers = servers;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is passed
        // only so the row's layout params resolve against it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ServerRecord record = servers.get(position);
        // Same mapping as the home screen: 1 US, 2 UK, anything else the fast flag.
        holder.flag.setImageResource(record.flag == 1 ? R.drawable.wine_fg_us
                : record.flag == 2 ? R.drawable.wine_fg_uk : R.drawable.wine_fg_fast);
        holder.name.setText(record.name);
        // The lambda captures position at bind time. A row that moves without being rebound still
        // reports its old position.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(record, position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return servers.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.iv_item_flag);
            name = view.findViewById(R.id.tv_item_name);
        }
    }
}
