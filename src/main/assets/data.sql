-- Prepackaged lexicon database, copied by DatabaseAssetCopier before Room opens it. Build data.sqlite from this file:
-- rm -f src/main/assets/data.sqlite && python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/data.sqlite'); c.executescript(open('src/main/assets/data.sql').read()); c.close()"
-- Tables as AppDatabase_Impl.createAllTables makes them; room_master_table and user_version let Room open it as version 1.
PRAGMA page_size = 1024;
CREATE TABLE IF NOT EXISTS `play` (`play_id` INTEGER PRIMARY KEY AUTOINCREMENT, `titre` TEXT, `marque` TEXT, `question` TEXT, `description` TEXT, `dateStart` TEXT, `dateEnd` TEXT, `scoreMax` TEXT, `url` TEXT, `image` TEXT, `score` TEXT);
CREATE TABLE IF NOT EXISTS `learn_category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `learns` TEXT);
CREATE TABLE IF NOT EXISTS `terms` (`term_id` INTEGER, `language` TEXT, `category` TEXT, `name` TEXT, `description` TEXT, PRIMARY KEY(`term_id`));
CREATE TABLE IF NOT EXISTS `TermMedia` (`id` INTEGER, `term_id` INTEGER, `type` TEXT, `media_url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS `linked_terms` (`term_id` INTEGER NOT NULL, `linked_term_id` INTEGER NOT NULL, PRIMARY KEY(`term_id`, `linked_term_id`), FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98710317dbd8a244b97780f644b03056');
PRAGMA user_version = 1;

-- One concept per last two digits of term_id: 1-8 English, 101-108 French, 201-208 German. category is the index letter.
INSERT INTO terms VALUES
(1, 'en', 'A', 'Automatic winding', '<p>A self-winding system: a rotor, an oscillating weight that turns with the movements of the wrist, winds the mainspring through a train of reduction wheels.</p>'),
(2, 'en', 'B', 'Balance spring', '<p>The fine spiral spring attached to the balance wheel. Its elasticity makes the balance oscillate at a constant rate and so governs the <b>accuracy</b> of the watch.</p>'),
(3, 'en', 'B', 'Bezel', '<p>The ring that holds the crystal on the case. A graduated rotating bezel lets the wearer measure elapsed time, for instance during a dive.</p>'),
(4, 'en', 'C', 'Chronograph', '<p>A watch with an additional mechanism to measure intervals of time. Push-pieces start, stop and reset it; its counters show the elapsed seconds, minutes and hours.</p>'),
(5, 'en', 'E', 'Escapement', '<p>The mechanism that releases the energy of the mainspring in regular impulses. In the Swiss lever escapement the pallet fork locks and unlocks the escape wheel and keeps the balance swinging.</p>'),
(6, 'en', 'M', 'Minute repeater', '<p>A striking complication that sounds the time on demand: hammers strike the <b>hours, quarters and minutes</b> on gongs when a slide on the case is pressed.</p>'),
(7, 'en', 'P', 'Perpetual calendar', '<p>A calendar complication showing date, day and month that allows for months of 30 and 31 days and for leap years; it needs no correction until 2100.</p>'),
(8, 'en', 'T', 'Tourbillon', '<p>Patented in 1801, the tourbillon sets the escapement and balance in a rotating cage to average out the errors of rate caused by gravity.</p>'),
(101, 'fr', 'R', 'Remontage automatique', '<p>Système de remontage dans lequel une masse oscillante, le rotor, tourne au gré des mouvements du poignet et arme le ressort de barillet par un rouage de réduction.</p>'),
(102, 'fr', 'S', 'Spiral', '<p>Ressort très fin enroulé en spirale et fixé au balancier. Son élasticité fait osciller le balancier à une fréquence constante et règle ainsi la <b>précision</b> de la montre.</p>'),
(103, 'fr', 'L', 'Lunette', '<p>Anneau qui maintient la glace sur la boîte. Une lunette tournante graduée permet de mesurer un temps écoulé, par exemple en plongée.</p>'),
(104, 'fr', 'C', 'Chronographe', '<p>Montre dotée d''un mécanisme supplémentaire qui mesure des intervalles de temps. Des poussoirs le démarrent, l''arrêtent et le remettent à zéro ; ses compteurs affichent les secondes, minutes et heures écoulées.</p>'),
(105, 'fr', 'E', 'Échappement', '<p>Mécanisme qui libère l''énergie du ressort de barillet par impulsions régulières. Dans l''échappement à ancre suisse, l''ancre bloque et libère la roue d''échappement et entretient les oscillations du balancier.</p>'),
(106, 'fr', 'R', 'Répétition minutes', '<p>Complication sonore qui indique l''heure à la demande : des marteaux frappent sur des timbres <b>les heures, les quarts et les minutes</b> lorsqu''on actionne un verrou sur la boîte.</p>'),
(107, 'fr', 'Q', 'Quantième perpétuel', '<p>Complication de calendrier qui affiche la date, le jour et le mois en tenant compte des mois de 30 et 31 jours et des années bissextiles ; aucune correction n''est nécessaire avant 2100.</p>'),
(108, 'fr', 'T', 'Tourbillon', '<p>Breveté en 1801, le tourbillon place l''échappement et le balancier dans une cage en rotation afin de compenser les écarts de marche dus à la gravité.</p>'),
(201, 'de', 'A', 'Automatischer Aufzug', '<p>Aufzugssystem, bei dem eine Schwungmasse, der Rotor, sich mit den Bewegungen des Handgelenks dreht und über ein Untersetzungsgetriebe die Zugfeder spannt.</p>'),
(202, 'de', 'U', 'Unruhspirale', '<p>Die feine, spiralförmig gewickelte Feder an der Unruh. Ihre Elastizität lässt die Unruh mit gleichbleibender Frequenz schwingen und bestimmt so die <b>Ganggenauigkeit</b> der Uhr.</p>'),
(203, 'de', 'L', 'Lünette', '<p>Der Ring, der das Uhrglas auf dem Gehäuse hält. Eine drehbare, graduierte Lünette misst verstrichene Zeit, etwa beim Tauchen.</p>'),
(204, 'de', 'C', 'Chronograph', '<p>Uhr mit einem zusätzlichen Mechanismus zur Messung von Zeitintervallen. Drücker starten, stoppen und nullen ihn; seine Zähler zeigen die verstrichenen Sekunden, Minuten und Stunden.</p>'),
(205, 'de', 'H', 'Hemmung', '<p>Der Mechanismus, der die Energie der Zugfeder in gleichmäßigen Impulsen abgibt. Bei der Schweizer Ankerhemmung sperrt und löst der Anker das Ankerrad und hält die Unruh in Schwingung.</p>'),
(206, 'de', 'M', 'Minutenrepetition', '<p>Ein Schlagwerk, das die Zeit auf Abruf hörbar macht: Hämmer schlagen <b>Stunden, Viertelstunden und Minuten</b> auf Tonfedern, sobald ein Schieber am Gehäuse betätigt wird.</p>'),
(207, 'de', 'E', 'Ewiger Kalender', '<p>Kalenderkomplikation, die Datum, Wochentag und Monat anzeigt und dabei Monate mit 30 und 31 Tagen sowie Schaltjahre berücksichtigt; bis 2100 ist keine Korrektur nötig.</p>'),
(208, 'de', 'T', 'Tourbillon', '<p>Das 1801 patentierte Tourbillon setzt Hemmung und Unruh in einen rotierenden Käfig, um die durch die Schwerkraft verursachten Gangabweichungen auszugleichen.</p>');

-- Images of a concept, in every language.
WITH m(concept, url) AS (VALUES
  (2, 'https://media.example/lexicon/balance-spring.png'),
  (5, 'https://media.example/lexicon/escapement.png'),
  (8, 'https://media.example/lexicon/tourbillon.png'),
  (8, 'https://media.example/lexicon/tourbillon-cage.png'))
INSERT INTO TermMedia (term_id, type, media_url) SELECT t.term_id, 'image', m.url FROM m JOIN terms t ON t.term_id % 100 = m.concept;

-- Links in the same language are related terms; links to the other languages give the foreign names.
WITH p(a, b) AS (VALUES (2, 5), (5, 8), (2, 8), (3, 4), (4, 6), (4, 7), (6, 7)),
     r(a, b) AS (SELECT a, b FROM p UNION SELECT b, a FROM p)
INSERT INTO linked_terms SELECT x.term_id, y.term_id FROM r
  JOIN terms x ON x.term_id % 100 = r.a JOIN terms y ON y.term_id % 100 = r.b AND y.language = x.language;
INSERT INTO linked_terms SELECT x.term_id, y.term_id FROM terms x JOIN terms y ON x.term_id % 100 = y.term_id % 100 AND x.term_id <> y.term_id;
