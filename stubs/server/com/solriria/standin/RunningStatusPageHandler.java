package com.solriria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Part of the web-service stand-in: /train-running-status/N?day=ddd, the running-status page of
 * train N for its run that started on the latest such weekday ("mon".."sun") up to today, worked
 * out as LiveStatusHandler does. The page: a div.col-md-8.offset-md-2 whose first div holds three
 * div.col-12 (train, start date, where the train is) and one div.well.well-sm per stop: a span
 * (class "ind-flash" at the current stop) and five divs: name, day, arrival ("00:00" at the
 * origin), departure ("00:00" at the terminus) and "Delayed by N min" / "On time" / "Early by N
 * min". A day without a run gives the page without stops; an unknown train 404.
 */
final class RunningStatusPageHandler implements HttpHandler {

    private final StandInData data;

    RunningStatusPageHandler(StandInData data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StandInData.Train train = data.train(path.substring(path.lastIndexOf('/') + 1));
        if (train == null) {
            StandInServer.send(exchange, 404, "text/html", "<html><body>Train not found</body></html>");
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDate start = null;
        String day = StandInServer.query(exchange, "day");
        for (int back = 0; back < 7 && start == null; back++) {
            LocalDate date = now.toLocalDate().minusDays(back);
            if (date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).equalsIgnoreCase(day)) {
                start = date;
            }
        }
        LiveStatusHandler.Run run = start == null ? null : LiveStatusHandler.run(train, start, now);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>")
                .append(train.number).append(' ').append(train.name).append(" running status</title></head><body>")
                .append("<div class=\"container\"><div class=\"col-md-8 offset-md-2\"><div class=\"row\">")
                .append("<div class=\"col-12\"><h1>").append(train.number).append(' ').append(train.name).append("</h1></div>")
                .append("<div class=\"col-12\">").append(start == null ? "No such day" : "Started on " + start).append("</div>")
                .append("<div class=\"col-12\">").append(run == null ? "The train does not run on this day" : where(run)).append("</div>");
        for (int i = 0; run != null && i < train.stops.size(); i++) {
            boolean last = i == train.stops.size() - 1;
            int delay = run.delay[i];
            html.append("<div class=\"well well-sm\"><span class=\"").append(i == run.current ? "ind-flash" : "ind").append("\"></span>")
                    .append("<div>").append(StandInData.label(train.stops.get(i).station)).append("</div>")
                    .append("<div><span>Day ").append((i == 0 ? run.depart[i] : run.arrive[i]) / 1440 + 1).append("</span></div>")
                    .append("<div><span>").append(i == 0 ? "00:00" : LiveStatusHandler.time(run.arrive[i])).append("</span></div>")
                    .append("<div><span>").append(last ? "00:00" : LiveStatusHandler.time(run.depart[i])).append("</span></div>")
                    .append("<div><span>").append(delay > 0 ? "Delayed by " + delay + " min" : delay < 0 ? "Early by " + -delay + " min" : "On time")
                    .append("</span></div></div>");
        }
        StandInServer.send(exchange, 200, "text/html", html.append("</div></div></div></body></html>").toString());
    }

    private static String where(LiveStatusHandler.Run run) {
        String station = StandInData.label(run.train.stops.get(run.current).station);
        if (run.departed) {
            return "Departed " + station + " at " + LiveStatusHandler.time(run.depart[run.current]);
        }
        if (run.current == 0) {
            return "Yet to start from " + station + " at " + LiveStatusHandler.time(run.depart[0]);
        }
        return "Reached " + station + " at " + LiveStatusHandler.time(run.arrive[run.current]);
    }
}
