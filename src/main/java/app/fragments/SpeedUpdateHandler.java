package app.fragments;

import android.text.format.Formatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import y3.d_2;

public final class SpeedUpdateHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // binding is read without a null check, so events must stop before onDestroyView() clears it.
        d_2 speed = (d_2) o;
        // requireContext() supplies the Context that formatFileSize needs for locale and units. For example,
        // 1500 bytes formats as "1.5 kB" and is combined with "/s".
        String upload = Formatter.formatFileSize(fragment.requireContext(), speed.a) + "/s";
        fragment.binding.tvHomeUpload.setText(upload);
        String download = Formatter.formatFileSize(fragment.requireContext(), speed.b) + "/s";
        fragment.binding.tvHomeDown.setText(download);
        return kotlin.Unit.INSTANCE;
    }

    public SpeedUpdateHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
