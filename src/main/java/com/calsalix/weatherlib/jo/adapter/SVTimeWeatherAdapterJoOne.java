/*
 * Adapter for hourly forecast rows built from the weather_item_hour layout; each HourHolder looks
 * up its time and temperature views once. The adapter holds the list by reference, and
 * setWeatherInfos replaces it. A null list shows no rows, and a null entry shows blank text in
 * both views.
 */
package com.calsalix.weatherlib.jo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.R;
import com.calsalix.weatherlib.bean.SVTimeWeatherInfo;

import java.util.List;

/** Hourly forecast cells: time and temperature. */
public class SVTimeWeatherAdapterJoOne extends RecyclerView.Adapter<SVTimeWeatherAdapterJoOne.HourHolder> {
    public final Context context;
    public List<SVTimeWeatherInfo> weatherInfos;

    public SVTimeWeatherAdapterJoOne(Context context, List<SVTimeWeatherInfo> weatherInfos) {
        this.context = context;
        this.weatherInfos = weatherInfos;
    }

    public void setWeatherInfos(List<SVTimeWeatherInfo> weatherInfos) {
        this.weatherInfos = weatherInfos;
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return weatherInfos == null ? 0 : weatherInfos.size();
    }

    @NonNull
    @Override
    public HourHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourHolder(LayoutInflater.from(context).inflate(R.layout.weather_item_hour, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HourHolder holder, int position) {
        // position is always below getItemCount, which is 0 for a null list, so weatherInfos is
        // non-null here.
        SVTimeWeatherInfo info = weatherInfos.get(position);
        holder.tvTime.setText(info == null ? "" : info.getTime());
        // Appends a degree sign; for example, temperatureValue 21 shows as 21°.
        holder.tvTemperature.setText(info == null ? "" : info.getTemperatureValue() + "°");
    }

    public static class HourHolder extends RecyclerView.ViewHolder {
        final TextView tvTime, tvTemperature;

        HourHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvTemperature = view.findViewById(R.id.tv_temperature);
        }
    }
}
