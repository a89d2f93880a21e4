package app.fragments;

import android.text.format.Formatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xb.HomeBinding;

import y3.d_2;

public final class SpeedUpdateHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // binding is read without a null check, so events must stop before onDestroyView() clears it.
        d_2 speed = (d_2) o;
        HomeFragment fragment = this.fragment;
        HomeBinding binding = fragment.binding;
        // requireContext() supplies the Context that formatFileSize needs for locale and units. For example,
        // 1500 bytes formats as "1.5 kB" and is combined with "/s".
        String upload = Formatter.formatFileSize(fragment.requireContext(), speed.a) + "/s";
        binding.tvHomeUpload.setText(upload);
        HomeBinding binding1 = fragment.binding;
        String download = Formatter.formatFileSize(fragment.requireContext(), speed.b) + "/s";
        binding1.tvHomeDown.setText(download);
        return kotlin.Unit.INSTANCE;
    }

    public SpeedUpdateHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
