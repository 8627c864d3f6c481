-- Makes assets/trains_and_stations_8.db, the offline database that OfflineDataHelper and
-- LiveTrainDataHelper copy from the assets:
--   rm -f src/main/assets/trains_and_stations_8.db
--   python3 -c "import sqlite3; sqlite3.connect('src/main/assets/trains_and_stations_8.db').executescript(open('src/main/db/trains_and_stations_8.sql').read())"
-- Sample data. Schedule rows are in stop order (the app reads them in rowid order); '' marks
-- the origin's arrival and the terminus's departure; day is the journey day; distance is km from
-- the origin; trains.day is the running days, Monday first, Y = runs.

CREATE TABLE station (scode TEXT PRIMARY KEY, sname TEXT, lat TEXT, lng TEXT);
CREATE TABLE trains (tid INTEGER PRIMARY KEY, tno TEXT, tname TEXT, ttype TEXT, day TEXT,
                     class TEXT, istnid TEXT, istno TEXT);
CREATE TABLE schedule (tid INTEGER, scode TEXT, arrive TEXT, depart TEXT, day TEXT, distance TEXT);

INSERT INTO station VALUES
  ('NDLS', 'New Delhi', '28.6430', '77.2194'),
  ('AGC', 'Agra Cantt', '27.1580', '77.9900'),
  ('GWL', 'Gwalior Jn', '26.2170', '78.1820'),
  ('JHS', 'Jhansi Jn', '25.4484', '78.5685'),
  ('BPL', 'Bhopal Jn', '23.2665', '77.4130'),
  ('KOTA', 'Kota Jn', '25.1800', '75.8333'),
  ('BRC', 'Vadodara Jn', '22.3106', '73.1810'),
  ('MMCT', 'Mumbai Central', '18.9690', '72.8195');

INSERT INTO trains VALUES
  (1, '12002', 'Bhopal Shatabdi', 'SHT', 'YYYYYYN', 'CC,EC', 'NDLS', '1'),
  (2, '12001', 'Shatabdi Return', 'SHT', 'YYYYYYN', 'CC,EC', 'BPL', '1'),
  (3, '12952', 'Mumbai Rajdhani', 'RAJ', 'YNYNYNY', '1A,2A,3A', 'NDLS', '1'),
  (4, '12951', 'Delhi Rajdhani', 'RAJ', 'NYNYNYY', '1A,2A,3A', 'MMCT', '1');

INSERT INTO schedule VALUES
  (1, 'NDLS', '', '06:00', '1', '0'),
  (1, 'AGC', '07:50', '07:55', '1', '195'),
  (1, 'GWL', '09:23', '09:28', '1', '313'),
  (1, 'JHS', '10:45', '10:50', '1', '411'),
  (1, 'BPL', '14:25', '', '1', '702'),
  (2, 'BPL', '', '15:00', '1', '0'),
  (2, 'JHS', '18:35', '18:40', '1', '291'),
  (2, 'GWL', '19:55', '20:00', '1', '389'),
  (2, 'AGC', '21:30', '21:35', '1', '507'),
  (2, 'NDLS', '23:30', '', '1', '702'),
  (3, 'NDLS', '', '16:55', '1', '0'),
  (3, 'KOTA', '21:35', '21:40', '1', '465'),
  (3, 'BRC', '03:45', '03:55', '2', '993'),
  (3, 'MMCT', '08:35', '', '2', '1386'),
  (4, 'MMCT', '', '17:00', '1', '0'),
  (4, 'BRC', '21:00', '21:10', '1', '392'),
  (4, 'KOTA', '03:10', '03:20', '2', '921'),
  (4, 'NDLS', '08:32', '', '2', '1386');
