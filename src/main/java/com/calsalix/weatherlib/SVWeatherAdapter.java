/*
 * Adapter for daily forecast rows built from the weather_item_day layout; each DayHolder looks up
 * its four views once. setWeatherInfos swaps in a new list, and a null list shows no rows. For the
 * icon, onBindViewHolder asks SVUtils, which gives the unknown-weather icon when the sky text has
 * no entry in the map.
 */
package com.calsalix.weatherlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.util.List;

/** Daily forecast cells: date, icon, sky and temperature range; a null entry shows an empty cell. */
public class SVWeatherAdapter extends RecyclerView.Adapter<SVWeatherAdapter.DayHolder> {
    public final Context context;
    public List<SVWeatherInfo> weatherInfos;

    public SVWeatherAdapter(Context context, List<SVWeatherInfo> weatherInfos) {
        this.context = context;
        this.weatherInfos = weatherInfos;
    }

    public void setWeatherInfos(List<SVWeatherInfo> weatherInfos) {
        this.weatherInfos = weatherInfos;
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return weatherInfos == null ? 0 : weatherInfos.size();
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.weather_item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        SVWeatherInfo info = weatherInfos.get(position);
        boolean empty = info == null;
        // substring(5) drops the year and its dash, so a yyyy-MM-dd date shows as MM-dd.
        holder.tvDate.setText(empty || info.getDate() == null ? "" : info.getDate().substring(5));
        holder.tvWeather.setText(empty ? "" : info.getSkyconDesc());
        // Shows min~max with a degree sign; for example, min 3 and max 12 show as 3~12°.
        holder.tvTemperature.setText(empty ? "" : info.getMin() + "~" + info.getMax() + "°");
        holder.imgWeather.setImageResource(SVUtils.getWeatherImageResource(empty ? null : info.getSkyconDesc()));
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDate, tvWeather, tvTemperature;
        final ImageView imgWeather;

        DayHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvWeather = view.findViewById(R.id.tv_weather);
            tvTemperature = view.findViewById(R.id.tv_temperature);
            imgWeather = view.findViewById(R.id.img_weather);
        }
    }
}
