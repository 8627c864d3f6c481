package com.solriria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

/**
 * Part of the web-service stand-in: /v1/newlivestatus?trainNum=N&date=yyyy-MM-dd&days=D, the
 * running status of the runs of train N that started on date and on the D-1 days before it
 * (newest first): {trainNumber, trainName, runs[{startDate, curStn, departed "true"/"false",
 * stations[{stnCode, dayCnt (0-based), schArrTime ("00:00" at the origin), schDepTime ("00:00" at
 * the terminus), actArr, actDep (likewise), delayDep (minutes, negative = early), distance,
 * pfNo}]}]}. A day on which the train does not run, or that is still to come, has no stations and
 * curStn "". Where the train is comes from its schedule, a delay per stop derived from the train
 * and the start date, and the clock. An unknown train gets 404, a bad date 400.
 */
final class LiveStatusHandler implements HttpHandler {

    /** One run of a train: actual minutes after midnight of the start date, per stop. */
    static final class Run {
        StandInData.Train train;
        int[] delay, arrive, depart;
        /** The last stop reached (0 before the train leaves), and whether it has left it. */
        int current;
        boolean departed;
    }

    private final StandInData data;

    LiveStatusHandler(StandInData data) {
        this.data = data;
    }

    /** The run that started on start, as it stands at now, or null if the train has none that day. */
    static Run run(StandInData.Train train, LocalDate start, LocalDateTime now) {
        if (train.days.charAt(start.getDayOfWeek().getValue() - 1) != 'Y' || start.isAfter(now.toLocalDate())) {
            return null;
        }
        int n = train.stops.size(), seed = Math.floorMod((train.number + start).hashCode(), 9973);
        Run run = new Run();
        run.train = train;
        run.delay = new int[n];
        run.arrive = new int[n];
        run.depart = new int[n];
        long minutes = Duration.between(start.atStartOfDay(), now).toMinutes();
        for (int i = 0; i < n; i++) {
            // Late by 0-14 minutes at the origin, then 6 minutes made up to 10 lost per stop.
            run.delay[i] = i == 0 ? seed % 15 : run.delay[i - 1] + (seed / (i + 1)) % 17 - 6;
            StandInData.Stop stop = train.stops.get(i);
            run.arrive[i] = i == 0 ? -1 : stop.minute(false) + run.delay[i];
            run.depart[i] = i == n - 1 ? -1 : stop.minute(true) + run.delay[i];
            if (i > 0 && run.arrive[i] <= minutes) {
                run.current = i;
            }
        }
        run.departed = run.current < n - 1 && run.depart[run.current] <= minutes;
        return run;
    }

    static String time(int minute) {
        return String.format("%02d:%02d", minute / 60 % 24, minute % 60);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInData.Train train = data.train(StandInServer.query(exchange, "trainNum"));
        if (train == null) {
            StandInServer.send(exchange, 404, "application/json", "{\"error\":\"train not found\"}");
            return;
        }
        LocalDate date;
        int days;
        try {
            date = LocalDate.parse(StandInServer.query(exchange, "date"));
            String d = StandInServer.query(exchange, "days");
            days = Math.min(7, Math.max(1, d.isEmpty() ? 1 : Integer.parseInt(d)));
        } catch (DateTimeParseException | NumberFormatException e) {
            StandInServer.send(exchange, 400, "application/json", "{\"error\":\"bad date\"}");
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        Json json = new Json().open('{')
                .field("trainNumber", train.number)
                .field("trainName", train.name)
                .key("runs").open('[');
        for (int d = 0; d < days; d++) {
            LocalDate start = date.minusDays(d);
            Run run = run(train, start, now);
            json.open('{').field("startDate", start.toString())
                    .field("curStn", run == null ? "" : train.stops.get(run.current).station.code)
                    .field("departed", String.valueOf(run != null && run.departed))
                    .key("stations").open('[');
            for (int i = 0; run != null && i < train.stops.size(); i++) {
                StandInData.Stop stop = train.stops.get(i);
                boolean first = i == 0, last = i == train.stops.size() - 1;
                json.open('{')
                        .field("stnCode", stop.station.code)
                        .field("dayCnt", String.valueOf((first ? run.depart[i] : run.arrive[i]) / 1440))
                        .field("schArrTime", first ? "00:00" : stop.arrive)
                        .field("schDepTime", last ? "00:00" : stop.depart)
                        .field("actArr", first ? "00:00" : time(run.arrive[i]))
                        .field("actDep", last ? "00:00" : time(run.depart[i]))
                        .field("delayDep", String.valueOf(run.delay[i]))
                        .field("distance", String.valueOf(stop.distance))
                        .field("pfNo", String.valueOf(1 + i % 3))
                        .close('}');
            }
            json.close(']').close('}');
        }
        StandInServer.send(exchange, 200, "application/json", json.close(']').close('}').toString());
    }
}
